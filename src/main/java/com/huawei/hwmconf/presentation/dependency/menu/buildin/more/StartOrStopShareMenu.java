/*
 * Describes the share entry of the in-meeting more menu by fixed resource ids: a view id, the
 * toolbar share icon and three strings. The checked caption is the stop-share string, and the
 * default and unchecked captions are both the share string.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 开始或停止共享菜单项
 */
@OpenSdkClass(name = "StartOrStopShareMenu")
public class StartOrStopShareMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_more_menu_start_or_stop_share;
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
     * Only the checked text differs.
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
