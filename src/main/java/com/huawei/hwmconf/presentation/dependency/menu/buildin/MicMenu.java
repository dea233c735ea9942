/*
 * Describes the microphone toolbar entry as constant resource ids. Its text follows the checked
 * state, while its view id and icon stay fixed.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 麦克风按钮菜单项
 */
@OpenSdkClass(name = "MicMenu")
public class MicMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_mic_btn;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_mic;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_mic_str;
    }

    /**
     * Checked gives the unmute text and unchecked gives the mute text. The title stays the
     * microphone string from getTextRes.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_unmute;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_mute;
    }
}
