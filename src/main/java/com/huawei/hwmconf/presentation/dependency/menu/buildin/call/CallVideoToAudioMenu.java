/*
 * Describes the call entry that switches a video call to audio, as constant resource ids for its
 * more-menu view, icon and texts.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.call;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 通话转语音菜单项
 */
@OpenSdkClass(name = "CallVideoToAudioMenu")
public class CallVideoToAudioMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_more_menu_video_to_audio;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_more_item_video_to_audio;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_switch_to_audio;
    }

    /**
     * Checked, unchecked and title all return the switch-to-audio string, so the label does not
     * follow any checked state.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_switch_to_audio;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_switch_to_audio;
    }
}
