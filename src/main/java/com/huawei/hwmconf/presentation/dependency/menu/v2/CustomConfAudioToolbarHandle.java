/*
 * Builds the menu entries for an audio-only conference as three lists created fresh on each call,
 * with no fields or shared state. The toolbar list has no camera entry and makes one runtime
 * check, for screen sharing, while the second list is fixed. The settings list groups its items
 * into four MenuContainer sections. Their order comes only from the final add calls, not from the
 * order in which the containers are constructed.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2;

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
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义纯语音会议菜单
 */
public class CustomConfAudioToolbarHandle implements IToolbarMenuStrategy {

    @Override
    public List<IConfMenu> buildMenuItems() {
        // The result holds four or five items in order: Mic, Speaker, optional Share, Participant,
        // More. With sharing disabled, ParticipantMenu moves up to the third position.
        List<IConfMenu> menus = new ArrayList<>();
        menus.add(new MicMenu());
        menus.add(new SpeakerMenu());
        // TupConfig is queried on every build, so a change to that setting takes effect the next
        // time the list is built.
        if (TupConfig.isNeedScreenShare()) {
            menus.add(new ShareMenu());
        }
        menus.add(new ParticipantMenu());
        menus.add(new MoreMenu());
        return menus;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        // Six fixed entries with ConfSettingMenu last; unlike the video conference list, there is
        // no camera-switch or virtual-background entry.
        List<IConfMenu> menus = new ArrayList<>();
        menus.add(new ChatMenu());
        menus.add(new InterpretMenu());
        menus.add(new HandsUpOrDownMenu());
        menus.add(new InviteMoreMenu());
        menus.add(new OpenOrCloseRecordMenu());
        menus.add(new ConfSettingMenu());
        return menus;
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        List<IConfMenu> menus = new ArrayList<>();

        List<IConfMenu> oneMenus = new ArrayList<>();
        // Unlike the video conference handle, this audio/video section holds a single switch.
        SwitchMenu voiceDetectionMenu = new SwitchMenu(R.id.hwmconf_confsetting_whistle_detection,
                com.huawei.cloudlink.permission.R.string.hwmconf_setting_howling_detect, true);
        oneMenus.add(voiceDetectionMenu);
        MenuContainer oneContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video,
                com.huawei.cloudlink.permission.R.string.hwmconf_setting_audio_video, oneMenus);

        List<IConfMenu> threeMenus = new ArrayList<>();
        // This section matches the video conference permissions minus the camera-open switch, so
        // it has four entries.
        SwitchMenu canUnMuteSelfMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_unmute,
                com.huawei.cloudlink.permission.R.string.hwmconf_allow_ummute_self, false);
        SwitchMenu canSharingMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_sharing,
                com.huawei.cloudlink.permission.R.string.hwmconf_allow_sharing, false);
        SwitchMenu chatMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_chat,
                R.string.hwmconf_menu_allow_chat, false);
        RouterMenu localRecordPermissionMenu = new RouterMenu(R.id.hwmconf_confsetting_local_record_permission,
                R.string.hwmconf_allow_record, "");
        threeMenus.add(canUnMuteSelfMenu);
        threeMenus.add(canSharingMenu);
        threeMenus.add(chatMenu);
        threeMenus.add(localRecordPermissionMenu);

        List<IConfMenu> fourMenus = new ArrayList<>();
        // The common section mixes a TextMenu, whose third argument is a second string resource
        // rather than a route, with two RouterMenu entries that carry deep-link routes.
        TextMenu chatMsgRemindMenu = new TextMenu(R.id.hwmconf_confsetting_chat_message_remind,
                R.string.hwmconf_message_notify_mode, R.string.hwmconf_bubble_message_mode);
        RouterMenu networkDetectMenu = new RouterMenu(R.id.hwmconf_confsetting_network_detect,
                com.huawei.cloudlink.permission.R.string.hwmconf_network_check,
                "cloudlink://hwmeeting/networkdetection");
        RouterMenu feedBackMenu = new RouterMenu(R.id.hwmconf_confsetting_feedback_btn,
                com.huawei.cloudlink.permission.R.string.hwmconf_feedback,
                "cloudlink://hwmeeting/login?action=feedback");
        fourMenus.add(chatMsgRemindMenu);
        fourMenus.add(networkDetectMenu);
        fourMenus.add(feedBackMenu);
        // The containers are built out of order; moving these declarations is harmless, but
        // reordering the add calls at the end changes the section order.
        MenuContainer fourContainer = new MenuContainer(R.id.hwmconf_setting_menu_common,
                com.huawei.cloudlink.permission.R.string.hwmconf_setting_common, fourMenus);

        MenuContainer threeContainer = new MenuContainer(R.id.hwmconf_setting_menu_paticipant_permission,
                com.huawei.cloudlink.permission.R.string.hwmconf_setting_participant_permission, threeMenus);

        List<IConfMenu> twoMenus = new ArrayList<>();
        SwitchMenu isLockMenu = new SwitchMenu(R.id.hwmconf_confsetting_lock_meeting,
                com.huawei.cloudlink.permission.R.string.hwmconf_lock, false);
        TextMenu allowJoinMenu = new TextMenu(R.id.hwmconf_confsetting_allow_join_conf,
                R.string.hwmconf_allow_incoming_call, R.string.hwmconf_everyone);
        twoMenus.add(isLockMenu);
        twoMenus.add(allowJoinMenu);
        // The security section uses the same container id as the video conference handle but has
        // no waiting-room switch.
        MenuContainer twoContainer = new MenuContainer(R.id.hwmconf_setting_menu_security,
                com.huawei.cloudlink.permission.R.string.hwmconf_setting_conf_in_control, twoMenus);

        // The final order is audio/video, security, participant permissions, common. The variable
        // numbers match this order even though threeContainer and fourContainer were built first.
        menus.add(oneContainer);
        menus.add(twoContainer);
        menus.add(threeContainer);
        menus.add(fourContainer);

        return menus;
    }
}
