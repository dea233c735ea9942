/*
 * Describes the toolbar More entry as constant resource ids for its view, icon and texts, with no
 * state of its own.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 更多按钮菜单项
 */
@OpenSdkClass(name = "MoreMenu")
public class MoreMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_more_btn;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_more;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_more;
    }

    /**
     * Both state texts repeat the title string, so the entry's label stays the same whether
     * checked or not.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_more;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_more;
    }
}
