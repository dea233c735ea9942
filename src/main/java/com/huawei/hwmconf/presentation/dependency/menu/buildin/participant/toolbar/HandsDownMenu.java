/*
 * Describes the hands-down entry of the participant toolbar by fixed resource ids: a view id, a
 * toolbar icon and one string. All three text getters return that string. Lowering the hand is a
 * separate entry from HandsupMenu, not the checked state of that entry.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.toolbar;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 放下手菜单项
 */
@OpenSdkClass(name = "HandsDownMenu")
public class HandsDownMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_bottom_hands_down;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_hands_down;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_put_hands_down;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_put_hands_down;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_put_hands_down;
    }
}
