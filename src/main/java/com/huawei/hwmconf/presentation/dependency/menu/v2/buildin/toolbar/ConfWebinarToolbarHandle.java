/*
 * Builds the toolbar, "more" and settings menu lists for a webinar conference. buildMenuItems
 * reads the local participant's role from the native SDK on every call and hands off to one of
 * three private builders, so the toolbar follows the role at the time of the call. The "more" and
 * settings lists are the same for every role. Each call returns a new ArrayList of newly created
 * menu objects, and the class keeps no state between calls.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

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
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so one instance can be reused. ToolBarMenuProxy creates it lazily and caches it
 * for video conferences that report themselves as webinars.
 */
public final class ConfWebinarToolbarHandle implements IToolbarMenuStrategy {
    @Override
    public List<IConfMenu> buildMenuItems() {
        // The role is fetched separately for each check. Any role other than audience or host
        // falls through to the attendee list, including a null role, since == against an enum
        // constant is then simply false.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            return buildAudienceMenuItems();
        }
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            return buildHostMenuItems();
        }
        return buildAttendeeMenuItems();
    }

    /**
     * Audience toolbar has no camera, share or participant entry. Chat is added only when
     * TupConfig.isNeedConfChat() is true, so the list holds four items with chat (mic, chat,
     * hands, more) or three without it.
     */
    private List<IConfMenu> buildAudienceMenuItems() {
        List<IConfMenu> items = new ArrayList<>();
        items.add(new MicMenu());
        // 观众
        if (TupConfig.isNeedConfChat()) {
            items.add(new ChatMenu());
        }
        items.add(new HandsMenu());
        items.add(new MoreMenu());
        return items;
    }

    /**
     * Attendee toolbar has five fixed entries. MoreMenu stays last, as in the other two role
     * lists.
     */
    private List<IConfMenu> buildAttendeeMenuItems() {
        List<IConfMenu> items = new ArrayList<>();
        items.add(new MicMenu());
        items.add(new CameraMenu());
        items.add(new ShareMenu());
        items.add(new ParticipantMenu());
        items.add(new MoreMenu());
        return items;
    }

    /**
     * Same five slots as the attendee list, except that the host gets the audience-join entry
     * where the attendee gets share.
     */
    private List<IConfMenu> buildHostMenuItems() {
        List<IConfMenu> items = new ArrayList<>();
        items.add(new MicMenu());
        items.add(new CameraMenu());
        items.add(new AudienceJoinMenu());
        items.add(new ParticipantMenu());
        items.add(new MoreMenu());
        return items;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        List<IConfMenu> items = new ArrayList<>();
        items.add(new StartOrStopShareMenu());
        items.add(new ChatMenu());
        items.add(new ShareConfLinkMenu());
        // Only this entry is given the dark-icon setting; the other seven keep their defaults.
        items.add(new HandsUpOrDownMenu().setDarkIcon(true));
        items.add(new InviteMoreMenu());
        items.add(new OpenOrCloseRecordMenu());
        items.add(new SwitchCameraMenu());
        items.add(new ConfSettingMenu());

        return items;
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        List<IConfMenu> basicItems = new ArrayList<>();
        basicItems.add(new SwitchMenu(
                R.id.hwmconf_confsetting_whistle_detection,
                R.string.hwmconf_setting_howling_detect, true));
        basicItems.add(new SwitchMenu(
                R.id.hwmconf_confsetting_beauty, R.string.hwmconf_setting_beauty, true));
        basicItems.add(new SwitchMenu(
                R.id.hwmconf_confsetting_hide_self,
                R.string.hwmconf_setting_pip, true));

        // Security group: a lock switch plus a text entry for who may join, built with the
        // "everyone" string.
        List<IConfMenu> securityItems = new ArrayList<>();
        securityItems.add(new SwitchMenu(
                R.id.hwmconf_confsetting_lock_meeting, R.string.hwmconf_lock, false));
        securityItems.add(new TextMenu(
                R.id.hwmconf_confsetting_allow_join_conf,
                R.string.hwmconf_allow_incoming_call, R.string.hwmconf_everyone));

        // Five permission entries in a row. The last one is a RouterMenu rather than a switch.
        List<IConfMenu> participantPermissionItems = new ArrayList<>();
        participantPermissionItems.add(new SwitchMenu(
                R.id.hwmconf_confsetting_allow_unmute,
                R.string.hwmconf_allow_ummute_self, false));
        participantPermissionItems.add(new SwitchMenu(
                R.id.hwmconf_confsetting_allow_open_camera,
                R.string.hwmconf_allow_open_video, false));
        participantPermissionItems.add(new SwitchMenu(
                R.id.hwmconf_confsetting_allow_sharing,
                R.string.hwmconf_allow_sharing, false));
        participantPermissionItems.add(new SwitchMenu(
                R.id.hwmconf_confsetting_allow_chat,
                R.string.hwmconf_menu_allow_chat, false));
        participantPermissionItems.add(new RouterMenu(
                R.id.hwmconf_confsetting_local_record_permission,
                R.string.hwmconf_allow_record, ""));
        // Created before the other containers, but its position in the result comes from the add
        // order below.
        MenuContainer participantPermission = new MenuContainer(
                R.id.hwmconf_setting_menu_paticipant_permission,
                R.string.hwmconf_setting_participant_permission, participantPermissionItems);

        List<IConfMenu> commonItems = new ArrayList<>();
        commonItems.add(new TextMenu(
                R.id.hwmconf_confsetting_chat_message_remind,
                R.string.hwmconf_message_notify_mode,
                R.string.hwmconf_bubble_message_mode));
        commonItems.add(new RouterMenu(
                R.id.hwmconf_confsetting_network_detect,
                R.string.hwmconf_network_check,
                "cloudlink://hwmeeting/networkdetection"));
        MenuContainer common = new MenuContainer(
                R.id.hwmconf_setting_menu_common, R.string.hwmconf_setting_common, commonItems);

        MenuContainer security = new MenuContainer(
                R.id.hwmconf_setting_menu_security,
                R.string.hwmconf_setting_conf_in_control, securityItems);

        MenuContainer basic = new MenuContainer(
                R.id.hwmconf_setting_menu_audio_video,
                R.string.hwmconf_setting_audio_video, basicItems);

        // The order of these four adds fixes the group order in the returned list. Reordering them
        // changes that order even though the containers are built above in a different sequence.
        List<IConfMenu> items = new ArrayList<>();
        items.add(basic);
        items.add(security);
        items.add(participantPermission);
        items.add(common);

        return items;
    }
}
