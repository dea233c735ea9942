/*
 * Describes the conference-settings entry of the more menu as constant resource ids for its view,
 * icon and texts, with no state of its own.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 会议设置菜单项
 */
@OpenSdkClass(name = "ConfSettingMenu")
public class ConfSettingMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_conf_setting;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_more_item_setting;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_conf_setting;
    }

    /**
     * Both state texts repeat the settings title, so the label is the same whether checked or
     * unchecked.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_conf_setting;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_conf_setting;
    }
}
