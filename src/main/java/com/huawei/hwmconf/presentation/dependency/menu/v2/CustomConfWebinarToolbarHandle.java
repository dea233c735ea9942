/*
 * Builds the menu lists for a webinar conference screen through the IToolbarMenuStrategy methods:
 * the main toolbar, its overflow list and a grouped settings list. Only the toolbar depends on
 * conference state. It asks NativeSDK for the local participant's role and picks one of three
 * private builders, two of which also check TupConfig switches. The overflow and settings lists
 * are fixed. No fields are kept, so every call constructs new lists and new menu objects, and the
 * methods can be called in any order.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.AudienceJoinMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.HandsMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareConfLinkMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.StartOrStopShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SwitchCameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import java.util.ArrayList;
import java.util.List;

public final class CustomConfWebinarToolbarHandle implements IToolbarMenuStrategy {

    @Override
    public List<IConfMenu> buildMenuItems() {
        // The role is fetched separately for each comparison. Audience and host each get their own
        // list; every other role value, including any role not named here, falls through to the
        // attendee list.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            return buildAudienceMenuItems();
        } else if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            return buildHostMenuItems();
        } else {
            return buildAttendeeMenuItems();
        }
    }

    /**
     * Audience toolbar: microphone, hands and more are always present, and chat is inserted second
     * only when TupConfig allows chat. The result therefore has 4 entries with chat and 3 without.
     */
    private List<IConfMenu> buildAudienceMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new MicMenu());
        if (TupConfig.isNeedConfChat()) {
            list.add(new ChatMenu());
        }
        list.add(new HandsMenu());
        list.add(new MoreMenu());
        return list;
    }

    /**
     * Attendee toolbar keeps the camera but has no hands entry. The share entry sits in third
     * place only when screen sharing is enabled, giving 5 entries or 4.
     */
    private List<IConfMenu> buildAttendeeMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new MicMenu());
        list.add(new CameraMenu());
        if (TupConfig.isNeedScreenShare()) {
            list.add(new ShareMenu());
        }
        list.add(new ParticipantMenu());
        list.add(new MoreMenu());
        return list;
    }

    /**
     * Host toolbar has no conditions and always returns 5 entries, with the audience-join entry in
     * the place the attendee list uses for share.
     */
    private List<IConfMenu> buildHostMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new MicMenu());
        list.add(new CameraMenu());
        list.add(new AudienceJoinMenu());
        list.add(new ParticipantMenu());
        list.add(new MoreMenu());
        return list;
    }

    /**
     * The overflow list is the same for every role and ignores the chat and screen-share switches
     * that gate the toolbar, so ChatMenu is always present here. It returns eight entries in
     * insertion order.
     */
    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new StartOrStopShareMenu());
        list.add(new ChatMenu());
        list.add(new ShareConfLinkMenu());
        list.add(new HandsUpOrDownMenu());
        list.add(new InviteMoreMenu());
        list.add(new OpenOrCloseRecordMenu());
        list.add(new SwitchCameraMenu());
        list.add(new ConfSettingMenu());
        return list;
    }


    /**
     * Builds a two-level list of four MenuContainer groups, each holding its own entries. Each
     * container is constructed after its child list is filled. They are added to the result in
     * audio/video, security, participant permission, common order, which is the reverse of the
     * order they are created in.
     */
    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        List<IConfMenu> audioVideoList = new ArrayList<>();
        // The final SwitchMenu argument is true for all four audio/video switches and false for
        // every switch in the security and permission groups.
        SwitchMenu whistleDetectionMenu = new SwitchMenu(R.id.hwmconf_confsetting_whistle_detection, R.string.hwmconf_setting_howling_detect, true);
        SwitchMenu beautyMenu = new SwitchMenu(R.id.hwmconf_confsetting_beauty, R.string.hwmconf_setting_beauty, true);
        SwitchMenu videoMirrorMenu = new SwitchMenu(R.id.hwmconf_confsetting_video_mirror, R.string.hwmconf_video_mirroring, true);
        SwitchMenu hideSelfMenu = new SwitchMenu(R.id.hwmconf_confsetting_hide_self, R.string.hwmconf_setting_pip, true);
        RouterMenu cameraDirectionMenu = new RouterMenu(R.id.hwmconf_confsetting_camera_direction, R.string.hwmconf_auto, "cloudlink://hwmeeting/cameradirection");


        audioVideoList.add(whistleDetectionMenu);
        audioVideoList.add(beautyMenu);
        audioVideoList.add(videoMirrorMenu);
        audioVideoList.add(hideSelfMenu);
        audioVideoList.add(cameraDirectionMenu);
        // The security group has three entries: two switches around one TextMenu, whose third
        // argument is a second string resource rather than a route.
        List<IConfMenu> securityList = new ArrayList<>();
        securityList.add(new SwitchMenu(R.id.hwmconf_confsetting_lock_meeting, R.string.hwmconf_lock, false));
        securityList.add(new TextMenu(R.id.hwmconf_confsetting_allow_join_conf, R.string.hwmconf_allow_incoming_call, R.string.hwmconf_everyone));
        securityList.add(new SwitchMenu(R.id.hwmconf_confsetting_enable_waiting_room, R.string.hwmconf_enable_waiting_room, false));

        // The permission group has four entries: three switches followed by one RouterMenu.
        List<IConfMenu> participantPermissionList = new ArrayList<>();
        SwitchMenu allowUnmuteMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_unmute, R.string.hwmconf_allow_ummute_self, false);
        SwitchMenu allowSharingMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_sharing, R.string.hwmconf_allow_sharing, false);
        SwitchMenu allowChatMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_chat, R.string.hwmconf_menu_allow_chat, false);
        RouterMenu localRecordPermissionMenu = new RouterMenu(R.id.hwmconf_confsetting_local_record_permission, R.string.hwmconf_allow_record, "");

        participantPermissionList.add(allowUnmuteMenu);
        participantPermissionList.add(allowSharingMenu);
        participantPermissionList.add(allowChatMenu);
        participantPermissionList.add(localRecordPermissionMenu);
        List<IConfMenu> commonList = new ArrayList<>();
        // The common group holds the notification-mode TextMenu followed by the network-check and
        // feedback routes, three entries in all.
        commonList.add(new TextMenu(R.id.hwmconf_confsetting_chat_message_remind, R.string.hwmconf_message_notify_mode, R.string.hwmconf_bubble_message_mode));

        RouterMenu networkDetectMenu = new RouterMenu(R.id.hwmconf_confsetting_network_detect, R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection");
        RouterMenu feedbackMenu = new RouterMenu(R.id.hwmconf_confsetting_feedback_btn, R.string.hwmconf_feedback, "cloudlink://hwmeeting/login?action=feedback");
        commonList.add(networkDetectMenu);
        commonList.add(feedbackMenu);

        MenuContainer commonContainer = new MenuContainer(R.id.hwmconf_setting_menu_common, R.string.hwmconf_setting_common, commonList);
        MenuContainer participantPermissionContainer = new MenuContainer(R.id.hwmconf_setting_menu_paticipant_permission, R.string.hwmconf_setting_participant_permission, participantPermissionList);
        MenuContainer securityContainer = new MenuContainer(R.id.hwmconf_setting_menu_security, R.string.hwmconf_setting_conf_in_control, securityList);
        MenuContainer audioVideoContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video,R.string.hwmconf_setting_audio_video, audioVideoList);

        // The result has exactly four top-level entries; the individual settings are reachable
        // only through their containers.
        List<IConfMenu> settingMenus = new ArrayList<>();
        settingMenus.add(audioVideoContainer);
        settingMenus.add(securityContainer);
        settingMenus.add(participantPermissionContainer);
        settingMenus.add(commonContainer);
        return settingMenus;
    }
}
