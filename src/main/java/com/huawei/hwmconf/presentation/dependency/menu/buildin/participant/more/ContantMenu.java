/*
 * Describes the add-attendee entry of the participant list's more menu by fixed resource ids: a
 * view id, an icon and one string. The default, checked and unchecked captions are all that
 * add-attendee string, so the entry has no second label.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 添加与会者菜单项
 */
@OpenSdkClass(name = "ContantMenu")
public class ContantMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_participants_add;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_add;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_add_attendee;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_add_attendee;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_add_attendee;
    }
}
