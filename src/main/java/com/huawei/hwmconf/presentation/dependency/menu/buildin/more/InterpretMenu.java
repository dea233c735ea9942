/*
 * Describes the simultaneous-interpretation entry of the more menu as constant resource ids for
 * its view, icon and texts, with no state of its own.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 同声传译菜单项
 */
@OpenSdkClass(name = "InterpretMenu")
public class InterpretMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_simul_interpret;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_more_item_interpret;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_interpretation;
    }

    /**
     * Checked, unchecked and title return one interpretation string, so the label does not change
     * with state.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_interpretation;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_interpretation;
    }
}
