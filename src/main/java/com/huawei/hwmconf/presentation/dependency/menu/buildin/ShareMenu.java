/*
 * Describes the screen-share toolbar entry as constant resource ids. Its text follows the checked
 * state, while its view id and icon stay fixed.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 共享按钮菜单项
 */
@OpenSdkClass(name = "ShareMenu")
public class ShareMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_share_screen;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_share;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_share_str;
    }

    /**
     * Checked gives the stop-sharing text. Unchecked gives the share text, which is also the title
     * returned by getTextRes.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_stop_share_str;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_share_str;
    }
}
