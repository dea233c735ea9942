/*
 * Describes the call entry that switches an audio call to video. Its view, icon and texts are
 * constant resource ids, and the icon comes from the more-menu drawables.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.call;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 通话转视频菜单项
 */
@OpenSdkClass(name = "CallAudioToVideoMenu")
public class CallAudioToVideoMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_more_menu_audio_to_video;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_more_item_audio_to_video;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_switch_to_video;
    }

    /**
     * Both state texts repeat the switch-to-video title, so the label is the same in every state.
     * The switch-to-audio entry follows the same pattern.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_switch_to_video;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_switch_to_video;
    }
}
