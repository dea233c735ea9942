/*
 * Describes the toolbar invite entry as constant resource ids for its view, icon and texts, with
 * no state of its own.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 邀请按钮菜单项
 */
@OpenSdkClass(name = "InviteMenu")
public class InviteMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_menu_invite;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_invite;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_invite_str;
    }

    /**
     * Checked, unchecked and title all use the invite string. The more-menu invite entry shares
     * this text but has its own view id and icon.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_invite_str;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_invite_str;
    }
}
