/*
 * Describes the switch-camera entry of the in-meeting more menu by fixed resource ids: a view id,
 * an icon and one string. All three text getters return that string, so the caption is the same
 * whether or not the entry is checked.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 切换摄像头菜单项
 */
@OpenSdkClass(name = "SwitchCameraMenu")
public class SwitchCameraMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_more_menu_switch_camera;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_more_item_switch_camera;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_switch_camera;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_switch_camera;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_switch_camera;
    }
}
