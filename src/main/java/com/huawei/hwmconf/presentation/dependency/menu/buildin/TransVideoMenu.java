/*
 * Describes the camera toolbar entry as constant resource ids. Its text follows the checked state.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 语音转视频按钮菜单项
 */
@OpenSdkClass(name = "TransVideoMenu")
public class TransVideoMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_video_btn;
    }

    /**
     * The icon is the camera-closed drawable in every state; only the text differs by state.
     */
    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_camera_close;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_camera_str;
    }

    /**
     * Checked gives the close-video text and unchecked the open-video text.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_close_video;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_open_video;
    }
}
