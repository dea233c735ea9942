/*
 * Describes the share-conference-link entry as constant resource ids. Its icon comes from the
 * more-menu item drawables.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 分享会议链接菜单项
 */
@OpenSdkClass(name = "ShareConfLinkMenu")
public class ShareConfLinkMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_menu_share_conf_link;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_more_item_share_link;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_share_conf_link;
    }

    /**
     * Checked, unchecked and title texts are one string, so the entry's label is the same in every
     * state.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_share_conf_link;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_share_conf_link;
    }
}
