/*
 * Builds the menu entries for a multi-party video conference as three lists, each built anew on
 * every call, with no fields or shared state. The toolbar puts the camera where the audio
 * conference has the speaker and gates sharing on a runtime flag; the second list is a fixed
 * eight-entry sequence. The settings list is a tree of four MenuContainer sections. Unlike the
 * other two handles, every label here comes from this module's R class, and the list named menus
 * becomes the children of the audio/video section rather than the returned value.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InterpretMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SwitchCameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.VirtualBackgroundMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义多人视频会议菜单
 */
public class CustomConfVideoToolbarHandle implements IToolbarMenuStrategy {

    @Override
    public List<IConfMenu> buildMenuItems() {
        // Four or five items in order: Mic, Camera, optional Share, Participant, More; this
        // toolbar has no speaker entry.
        List<IConfMenu> menus = new ArrayList<>();
        menus.add(new MicMenu());
        menus.add(new CameraMenu());
        if (TupConfig.isNeedScreenShare()) {
            menus.add(new ShareMenu());
        }
        menus.add(new ParticipantMenu());
        menus.add(new MoreMenu());
        return menus;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        // Extends the audio conference list with camera switching and virtual background before
        // ConfSettingMenu, which stays last.
        List<IConfMenu> menus = new ArrayList<>();
        menus.add(new ChatMenu());
        menus.add(new InterpretMenu());
        menus.add(new HandsUpOrDownMenu());
        menus.add(new InviteMoreMenu());
        menus.add(new OpenOrCloseRecordMenu());
        menus.add(new SwitchCameraMenu());
        menus.add(new VirtualBackgroundMenu());
        menus.add(new ConfSettingMenu());
        return menus;
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        // Despite its name, this list is not returned. It collects the five audio/video items and
        // is handed to oneContainer below, so anything added here as a top-level section would end
        // up nested inside that section instead.
        List<IConfMenu> menus = new ArrayList<>();

        SwitchMenu detectionMenu = new SwitchMenu(R.id.hwmconf_confsetting_whistle_detection,
                R.string.hwmconf_setting_howling_detect, true);
        SwitchMenu beautyMenu = new SwitchMenu(R.id.hwmconf_confsetting_beauty,
                R.string.hwmconf_setting_beauty, true);
        SwitchMenu videoMirrMenu = new SwitchMenu(R.id.hwmconf_confsetting_video_mirror,
                R.string.hwmconf_video_mirroring, true);
        SwitchMenu hideSelfMenu = new SwitchMenu(R.id.hwmconf_confsetting_hide_self,
                R.string.hwmconf_setting_pip, true);
        RouterMenu cameraDirection = new RouterMenu(R.id.hwmconf_confsetting_camera_direction,
                R.string.hwmconf_auto, "cloudlink://hwmeeting/cameradirection");
        // This add order is the item order within the audio/video section: the detection switch
        // first, the camera-direction route last.
        menus.add(detectionMenu);
        menus.add(beautyMenu);
        menus.add(videoMirrMenu);
        menus.add(hideSelfMenu);
        menus.add(cameraDirection);

        List<IConfMenu> twoMenus = new ArrayList<>();
        SwitchMenu isLockMenu = new SwitchMenu(R.id.hwmconf_confsetting_lock_meeting,
                R.string.hwmconf_lock, false);
        TextMenu allowJoinMenu = new TextMenu(R.id.hwmconf_confsetting_allow_join_conf,
                R.string.hwmconf_allow_incoming_call, R.string.hwmconf_everyone);
        // The waiting-room switch is the one entry this security section has beyond the audio
        // conference version, giving it three items.
        SwitchMenu canEnterWaitingRoomMenu = new SwitchMenu(R.id.hwmconf_confsetting_enable_waiting_room,
                R.string.hwmconf_enable_waiting_room, false);
        twoMenus.add(isLockMenu);
        twoMenus.add(allowJoinMenu);
        twoMenus.add(canEnterWaitingRoomMenu);

        List<IConfMenu> threeMenus = new ArrayList<>();
        SwitchMenu canUnMuteSelfMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_unmute,
                R.string.hwmconf_allow_ummute_self, false);
        // The camera-open permission is what separates this permissions section from the audio
        // conference one, giving it five entries.
        SwitchMenu canOpenVideoMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_open_camera,
                R.string.hwmconf_allow_open_video, false);
        SwitchMenu canSharingMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_sharing,
                R.string.hwmconf_allow_sharing, false);
        SwitchMenu chatMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_chat,
                R.string.hwmconf_menu_allow_chat, false);
        RouterMenu localRecordPermissionMenu = new RouterMenu(R.id.hwmconf_confsetting_local_record_permission,
                R.string.hwmconf_allow_record, "");
        threeMenus.add(canUnMuteSelfMenu);
        threeMenus.add(canOpenVideoMenu);
        threeMenus.add(canSharingMenu);
        threeMenus.add(chatMenu);
        threeMenus.add(localRecordPermissionMenu);

        List<IConfMenu> fourMenus = new ArrayList<>();
        TextMenu chatMsgRemindMenu = new TextMenu(R.id.hwmconf_confsetting_chat_message_remind,
                R.string.hwmconf_message_notify_mode, R.string.hwmconf_bubble_message_mode);
        // Route strings are passed as literals; the network-detection and feedback routes are
        // identical wherever they appear in these handles.
        RouterMenu networkDetectMenu = new RouterMenu(R.id.hwmconf_confsetting_network_detect,
                R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection");
        RouterMenu feedBackMenu = new RouterMenu(R.id.hwmconf_confsetting_feedback_btn,
                R.string.hwmconf_feedback, "cloudlink://hwmeeting/login?action=feedback");
        fourMenus.add(chatMsgRemindMenu);
        fourMenus.add(networkDetectMenu);
        fourMenus.add(feedBackMenu);

        // The containers are created in reverse order, which has no effect; only the add calls
        // into containers below fix the section order.
        MenuContainer fourContainer = new MenuContainer(R.id.hwmconf_setting_menu_common,
                R.string.hwmconf_setting_common, fourMenus);
        MenuContainer threeContainer = new MenuContainer(R.id.hwmconf_setting_menu_paticipant_permission,
                R.string.hwmconf_setting_participant_permission, threeMenus);
        MenuContainer twoContainer = new MenuContainer(R.id.hwmconf_setting_menu_security,
                R.string.hwmconf_setting_conf_in_control, twoMenus);
        MenuContainer oneContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video,
                R.string.hwmconf_setting_audio_video, menus);
        // A separate list is needed because menus already serves as the audio/video section's
        // children. The result order is audio/video, security, participant permissions, common,
        // matching the audio conference handle.
        List<IConfMenu> containers = new ArrayList<>();
        containers.add(oneContainer);
        containers.add(twoContainer);
        containers.add(threeContainer);
        containers.add(fourContainer);

        return containers;
    }
}
