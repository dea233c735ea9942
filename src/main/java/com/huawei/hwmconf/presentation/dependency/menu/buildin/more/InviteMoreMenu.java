/*
 * Describes the invite entry of the more menu as constant resource ids for its view, icon and
 * texts, with no state of its own.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 邀请菜单项
 */
@OpenSdkClass(name = "InviteMoreMenu")
public class InviteMoreMenu implements IConfMenu {
    /**
     * The view id and icon differ from the toolbar invite entry, while all three texts reuse that
     * entry's invite string.
     */
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_invite_btn;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_more_item_invite;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_invite_str;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_invite_str;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_invite_str;
    }
}
