/*
 * Defines the menus for an audio conference: a main toolbar, a fixed more-menu list, and a
 * settings tree of four containers. Unlike the call handles, it does no login server-type check.
 * The participant and more entries are therefore always present, and only screen sharing is
 * conditional. Each method builds new lists and menu objects on every call and shares no state
 * with the others, so callers can request the lists in any order.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InterpretMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

public class ConfAudioToolbarHandle implements IToolbarMenuStrategy {
    @Override
    public List<IConfMenu> buildMenuItems() {
        List<IConfMenu> confMenus = new ArrayList<>();

        confMenus.add(new MicMenu());
        confMenus.add(new SpeakerMenu());
        // With screen sharing enabled, the toolbar is Mic, Speaker, Share, Participant, More (five
        // entries). Otherwise it has four.
        if (TupConfig.isNeedScreenShare()) {
            confMenus.add(new ShareMenu());
        }
        confMenus.add(new ParticipantMenu());
        confMenus.add(new MoreMenu());
        return confMenus;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        List<IConfMenu> confMenus = new ArrayList<>();

        // Six unconditional entries. Invitation appears here as InviteMoreMenu rather than on the
        // toolbar, and ConfSettingMenu is added last so that it ends the list.
        confMenus.add(new ChatMenu());
        confMenus.add(new InterpretMenu());
        confMenus.add(new HandsUpOrDownMenu());
        confMenus.add(new InviteMoreMenu());
        confMenus.add(new OpenOrCloseRecordMenu());

        confMenus.add(new ConfSettingMenu());

        return confMenus;
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        // This list becomes the audio/video container's children, but that container is created
        // only near the end, after the common group. Its single child is the howling-detection
        // switch.
        List<IConfMenu> confMenus = new ArrayList<>();
        // 音视频
        SwitchMenu soundMenu = new SwitchMenu(R.id.hwmconf_confsetting_whistle_detection,
                R.string.hwmconf_setting_howling_detect,
                true);
        confMenus.add(soundMenu);

        // conf in control
        List<IConfMenu> confInControlMenus = new ArrayList<>();
        // The conference-control switch passes false as its flag, whereas the audio/video switch
        // passes true.
        SwitchMenu lockMeetingMenu = new SwitchMenu(R.id.hwmconf_confsetting_lock_meeting,
                R.string.hwmconf_lock,
                false);
        // TextMenu takes a second string resource as its displayed value. Here the join permission
        // shows the everyone string.
        TextMenu allowJoinMenu = new TextMenu(R.id.hwmconf_confsetting_allow_join_conf,
                R.string.hwmconf_allow_incoming_call,
                R.string.hwmconf_everyone);
        confInControlMenus.add(lockMeetingMenu);
        confInControlMenus.add(allowJoinMenu);
        MenuContainer confInControlContainer = new MenuContainer(R.id.hwmconf_setting_menu_security,
                R.string.hwmconf_setting_conf_in_control,
                confInControlMenus);

        // participant permission
        List<IConfMenu> paticipantMenus = new ArrayList<>();
        SwitchMenu unmuteMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_unmute,
                R.string.hwmconf_allow_ummute_self,
                false);
        SwitchMenu shareMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_sharing,
                R.string.hwmconf_allow_sharing,
                false);
        SwitchMenu chatMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_chat,
                R.string.hwmconf_menu_allow_chat,
                false);
        // Recording permission is a RouterMenu, not a switch, so it is built with a route string
        // instead of a boolean.
        RouterMenu recordMenu = new RouterMenu(R.id.hwmconf_confsetting_local_record_permission,
                R.string.hwmconf_allow_record,
                "");
        paticipantMenus.add(unmuteMenu);
        paticipantMenus.add(shareMenu);
        paticipantMenus.add(chatMenu);
        paticipantMenus.add(recordMenu);
        MenuContainer paticipantPermissionContainer = new MenuContainer(R.id.hwmconf_setting_menu_paticipant_permission,
                R.string.hwmconf_setting_participant_permission,
                paticipantMenus);

        // common
        List<IConfMenu> commonMenus = new ArrayList<>();
        // The message reminder is a TextMenu whose value is the bubble-mode string. Network
        // detection reuses the same id, label and route as the video-call handle.
        TextMenu textMenu = new TextMenu(R.id.hwmconf_confsetting_chat_message_remind,
                R.string.hwmconf_message_notify_mode,
                R.string.hwmconf_bubble_message_mode);
        RouterMenu networkMenu = new RouterMenu(R.id.hwmconf_confsetting_network_detect,
                R.string.hwmconf_network_check,
                "cloudlink://hwmeeting/networkdetection");
        commonMenus.add(textMenu);
        commonMenus.add(networkMenu);
        MenuContainer commonConfMenuContainer = new MenuContainer(R.id.hwmconf_setting_menu_common,
                R.string.hwmconf_setting_common,
                commonMenus);
        MenuContainer audioVideoContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video,
                R.string.hwmconf_setting_audio_video,
                confMenus);
        // The top-level order is fixed here regardless of the build order above: audio/video,
        // conference control, participant permission, common. The participant group has four
        // entries (unmute, sharing, chat, record) because it has no camera-permission switch.
        List<IConfMenu> resultMenus = new ArrayList<>();
        resultMenus.add(audioVideoContainer);
        resultMenus.add(confInControlContainer);
        resultMenus.add(paticipantPermissionContainer);
        resultMenus.add(commonConfMenuContainer);
        return resultMenus;
    }
}
