/*
 * Describes the more-menu entry for letting participants unmute themselves, as constant resource
 * ids for its view, icon and texts.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 允许或禁止自我解除静音菜单项
 */
@OpenSdkClass(name = "AllowUnmuteOrNotMenu")
public class AllowUnmuteOrNotMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_allow_unmute_self;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_more_item_allow_unmute;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_allow_ummute_self;
    }

    /**
     * Both state texts repeat the allow-unmute title string, so the label is the same whether the
     * entry is checked or not.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_allow_ummute_self;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_allow_ummute_self;
    }
}
