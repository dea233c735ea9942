/*
 * Describes the menus for a video call in three lists. The main toolbar's entries depend on
 * screen-share support and the login server type. The more-menu list is fixed. The settings tree
 * has two containers holding switch and router entries. Each build method creates new lists and
 * new menu objects per call and keeps no state, so the three lists can be requested in any order.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.InviteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallAudioToVideoMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallVideoToAudioMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SwitchCameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.enums.LoginConfServerType;

import java.util.ArrayList;
import java.util.List;

public class CallVideoToolbarHandle implements IToolbarMenuStrategy {
    @Override
    public List<IConfMenu> buildMenuItems() {
        List<IConfMenu> confMenus = new ArrayList<>();

        confMenus.add(new MicMenu());
        confMenus.add(new SpeakerMenu());

        // Compared with the audio-call toolbar, a camera entry follows the two audio controls, and
        // the list ends with MoreMenu instead of TransVideoMenu.
        confMenus.add(new CameraMenu());
        if (TupConfig.isNeedScreenShare()) {
            confMenus.add(new ShareMenu());
        }

        // Invite is left out only when the logged-in conference server type is RTC. With sharing
        // enabled on a non-RTC server, the list has six entries: Mic, Speaker, Camera, Share,
        // Invite, More. With sharing disabled on RTC, it has four.
        if (PrivateNativeSDK.getPrivateLoginApi().getLoginPrivateStateInfo().getConfServerType()
              != LoginConfServerType.LOGIN_CONF_SERVER_TYPE_RTC) {
            confMenus.add(new InviteMenu());
        }
        confMenus.add(new MoreMenu());
        return confMenus;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        List<IConfMenu> confMenus = new ArrayList<>();
        // This list has five entries and no conditions. Both the video-to-audio and the
        // audio-to-video entries are always added; this method does not filter them by the current
        // call mode.
        confMenus.add(new InviteMoreMenu());
        confMenus.add(new SwitchCameraMenu());
        confMenus.add(new CallVideoToAudioMenu());
        confMenus.add(new CallAudioToVideoMenu());
        confMenus.add(new ConfSettingMenu());
        return confMenus;
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        List<IConfMenu> confSettingMenus = new ArrayList<>();
        List<IConfMenu> videoMenus = new ArrayList<>();
        // Each SwitchMenu takes a view id, a label string resource and a boolean flag. All three
        // video switches here pass true.
        SwitchMenu beautyMenu = new SwitchMenu(R.id.hwmconf_confsetting_beauty,
                R.string.hwmconf_setting_beauty, true);
        SwitchMenu mirrorMenu = new SwitchMenu(R.id.hwmconf_confsetting_video_mirror,
                R.string.hwmconf_video_mirroring, true);
        SwitchMenu hideMenu = new SwitchMenu(R.id.hwmconf_confsetting_hide_self,
                R.string.hwmconf_setting_pip,
                true);
        // RouterMenu pairs the id and label with a route string. The camera-direction entry is
        // labelled with the auto string resource rather than a direction name.
        RouterMenu cameraDirectionMenu = new RouterMenu(R.id.hwmconf_confsetting_camera_direction,
                R.string.hwmconf_auto,
                "cloudlink://hwmeeting/cameradirection");
        videoMenus.add(beautyMenu);
        videoMenus.add(mirrorMenu);
        videoMenus.add(hideMenu);
        videoMenus.add(cameraDirectionMenu);
        // The audio/video container groups the four video entries in insertion order. Unlike the
        // conference handles, it holds no audio switch.
        MenuContainer audioVideoContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video,
                R.string.hwmconf_setting_audio_video,
                videoMenus);

        List<IConfMenu> commonMenus = new ArrayList<>();
        RouterMenu networkMenu = new RouterMenu(R.id.hwmconf_confsetting_network_detect,
                R.string.hwmconf_network_check,
                "cloudlink://hwmeeting/networkdetection");
        commonMenus.add(networkMenu);
        MenuContainer commonConfMenuContainer = new MenuContainer(R.id.hwmconf_setting_menu_common,
                R.string.hwmconf_setting_common,
                commonMenus);
        // The result has two top-level containers: audio/video first, then common, which holds
        // only network detection.
        confSettingMenus.add(audioVideoContainer);
        confSettingMenus.add(commonConfMenuContainer);
        return confSettingMenus;
    }
}
