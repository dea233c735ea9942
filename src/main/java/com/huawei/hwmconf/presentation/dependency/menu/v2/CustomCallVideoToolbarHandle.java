/*
 * Builds the menu entries for a one-to-one video call as three independent lists, each created
 * fresh on every call, with no fields or state kept between calls. The main toolbar list is fixed
 * except for two entries chosen by runtime checks. The second list is a fixed sequence of built-in
 * menus. The settings list nests its items inside two MenuContainer sections.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2;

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
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.enums.LoginConfServerType;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义1v1视频通话菜单
 */
public class CustomCallVideoToolbarHandle implements IToolbarMenuStrategy {

    @Override
    public List<IConfMenu> buildMenuItems() {
        // Entries are added in order, so the result holds four to six items: microphone, speaker,
        // camera, then the two optional entries, then MoreMenu last. For example, with screen
        // sharing enabled and an RTC conference server, it holds Mic, Speaker, Camera, Share,
        // More.
        List<IConfMenu> menus = new ArrayList<>();
        menus.add(new MicMenu());
        menus.add(new SpeakerMenu());
        menus.add(new CameraMenu());
        if (TupConfig.isNeedScreenShare()) {
            menus.add(new ShareMenu());
        }
        // The server type is read from the login state each time the list is built, so the result
        // follows the login at call time. Only the RTC server type drops the invite entry; every
        // other type keeps it.
        if (PrivateNativeSDK.getPrivateLoginApi().getLoginPrivateStateInfo().getConfServerType()
                != LoginConfServerType.LOGIN_CONF_SERVER_TYPE_RTC) {
            menus.add(new InviteMenu());
        }
        menus.add(new MoreMenu());
        return menus;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        List<IConfMenu> menus = new ArrayList<>();
        menus.add(new InviteMoreMenu());
        menus.add(new SwitchCameraMenu());
        // Both conversion entries are added unconditionally; nothing in this method chooses
        // between them.
        menus.add(new CallVideoToAudioMenu());
        menus.add(new CallAudioToVideoMenu());
        menus.add(new ConfSettingMenu());
        return menus;
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        List<IConfMenu> menus = new ArrayList<>();

        // Several labels here come from the permission module's R class while the ids come from
        // this module's R, so both resource sets must define the referenced names for this to
        // compile.
        List<IConfMenu> audioAndVideoMenus = new ArrayList<>();
        SwitchMenu beautyMenu = new SwitchMenu(R.id.hwmconf_confsetting_beauty,
                com.huawei.cloudlink.permission.R.string.hwmconf_setting_beauty, true);
        SwitchMenu videoMirrMenu = new SwitchMenu(R.id.hwmconf_confsetting_video_mirror,
                R.string.hwmconf_video_mirroring, true);
        SwitchMenu hideSelfMenu = new SwitchMenu(R.id.hwmconf_confsetting_hide_self,
                com.huawei.cloudlink.permission.R.string.hwmconf_setting_pip, true);
        RouterMenu cameraDirection = new RouterMenu(R.id.hwmconf_confsetting_camera_direction,
                R.string.hwmconf_auto, "cloudlink://hwmeeting/cameradirection");
        audioAndVideoMenus.add(beautyMenu);
        audioAndVideoMenus.add(videoMirrMenu);
        audioAndVideoMenus.add(hideSelfMenu);
        audioAndVideoMenus.add(cameraDirection);
        // The container takes the four-item list built above as its children. The common section
        // below holds only the network-detection route, and the result's section order comes from
        // the two add calls at the end.
        MenuContainer audioAndVideoContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video,
                com.huawei.cloudlink.permission.R.string.hwmconf_setting_audio_video, audioAndVideoMenus);

        List<IConfMenu> commonMenus = new ArrayList<>();
        RouterMenu detectMenu = new RouterMenu(R.id.hwmconf_confsetting_network_detect,
                com.huawei.cloudlink.permission.R.string.hwmconf_network_check,
                "cloudlink://hwmeeting/networkdetection");
        commonMenus.add(detectMenu);
        MenuContainer commonContainer = new MenuContainer(R.id.hwmconf_setting_menu_common,
                com.huawei.cloudlink.permission.R.string.hwmconf_setting_common, commonMenus);

        menus.add(audioAndVideoContainer);
        menus.add(commonContainer);
        return menus;
    }
}
