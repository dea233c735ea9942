/*
 * Robolectric tests of the in-meeting menus that ConfUI's menu strategies build from the engine
 * state held in the ShadowIHwmConfMgr and ShadowIHwmConfState fields, together with the TupConfig
 * feature switches. setUp starts a video meeting that supports co-hosts. Each test then changes
 * the own role, the meeting kind or the switches and compares the menu classes that come back: the
 * toolbar in its exact order, and the attendee item menus filtered by each menu's visibility
 * check.
 */
package com.huawei.hwmconf.presentation.dependency.menu;

import android.app.Application;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.AudienceJoinMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.HandsMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.AllowSpeakerOrNotMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.MuteOrUnmuteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.SetOrCancelCoHostMenu;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfMgr;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Which in-meeting menu items a user gets: the toolbar the meeting kind and the own role give, and
 * the actions offered on an attendee, built by ConfUI's menu strategies from the engine's state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InMeetingMenuRulesTest {

    /**
     * The engine is in a video meeting, not a webinar, that supports co-hosts; self is an attendee.
     */
    @Before
    public void setUp() {
        // HWMBizSdk is initialised first so that ConfUI's strategies have an application context.
        HWMBizSdk.init(RuntimeEnvironment.getApplication(), null, null);
        ShadowIHwmConfMgr.reset();
        ShadowIHwmConfState.reset();
        ShadowIHwmConfMgr.inConf = true;
        ShadowIHwmConfState.supportCohost = true;
        // A plain video meeting; tests that need a webinar or an audio meeting overwrite it.
        meeting("CONF_MEDIA_VIDEO", false);
        TupConfig.setNeedScreenShare(true);
        TupConfig.setNeedConfChat(true);
    }

    /**
     * The engine state and the app's settings go back to their defaults for the tests after.
     */
    @After
    public void tearDown() {
        ShadowIHwmConfMgr.reset();
        ShadowIHwmConfState.reset();
        TupConfig.setNeedScreenShare(true);
        TupConfig.setNeedConfChat(false);
    }

    /**
     * Writes the meeting info JSON the engine reports, holding only the media type and the webinar
     * flag.
     */
    private static void meeting(String mediaType, boolean webinar) {
        ShadowIHwmConfState.meetingInfo = "{\"meetingInfo\":{\"mediaType\":\"" + mediaType + "\",\"isWebinar\":"
                + webinar + "}}";
    }

    /**
     * Lists the toolbar's menu classes in their built order, so assertions check both membership
     * and position.
     */
    private static List<Class<?>> toolbar() {
        List<Class<?>> classes = new ArrayList<>();
        for (IConfMenu menu : ConfUI.getToolBarMenuProxy().buildMenuItems()) {
            classes.add(menu.getClass());
        }
        return classes;
    }

    /**
     * Menus that have no state are always kept. Menus that implement IConfMenuWithState are kept
     * only when isVisible accepts the given attendee, which mirrors what the user would see.
     */
    private static List<Class<?>> itemMenusFor(AttendeeInfo attendee) {
        List<Class<?>> classes = new ArrayList<>();
        for (IConfMenu menu : ConfUI.getParticipantMenuStrategy().buildParticipantItemMenuItems()) {
            if (!(menu instanceof IConfMenuWithState) || ((IConfMenuWithState) menu).isVisible(attendee)) {
                classes.add(menu.getClass());
            }
        }
        return classes;
    }

    /**
     * Builds an in-meeting mobile attendee with the given role. Whether it is self decides which
     * own-menus apply to it.
     */
    private static AttendeeInfo attendee(ConfRole role, boolean self) {
        AttendeeInfo info = new AttendeeInfo();
        info.setRole(role);
        info.setIsSelf(self);
        info.setState(ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF);
        info.setClientDeviceType(ClientDeviceType.CLIENT_DEVICE_MOBILE);
        return info;
    }

    @Test
    public void webinarToolbarFollowsTheOwnRole() {
        meeting("CONF_MEDIA_VIDEO", true);

        ShadowIHwmConfState.selfRole = ConfRole.ROLE_HOST;
        // In a webinar the host gets AudienceJoinMenu where a co-host or attendee gets ShareMenu.
        assertEquals(Arrays.asList(MicMenu.class, CameraMenu.class, AudienceJoinMenu.class, ParticipantMenu.class,
                MoreMenu.class), toolbar());
        // Checked after the host toolbar, which contains ParticipantMenu.
        assertTrue(ConfToolbar.isHasParticipantMenu());

        List<Class<?>> attendeeBar = Arrays.asList(MicMenu.class, CameraMenu.class, ShareMenu.class,
                ParticipantMenu.class, MoreMenu.class);
        ShadowIHwmConfState.selfRole = ConfRole.ROLE_COHOST;
        assertEquals(attendeeBar, toolbar());
        ShadowIHwmConfState.selfRole = ConfRole.ROLE_ATTENDEE;
        assertEquals(attendeeBar, toolbar());

        ShadowIHwmConfState.selfRole = ConfRole.ROLE_AUDIENCE;
        // The audience bar has no camera, share or participant entry; chat and hands take their
        // place.
        assertEquals(Arrays.asList(MicMenu.class, ChatMenu.class, HandsMenu.class, MoreMenu.class), toolbar());
        // Without a participant entry the audience gets no waiting-room badge either.
        assertFalse(ConfToolbar.isHasParticipantMenu());
        // Turning conference chat off removes ChatMenu from the audience bar and leaves the other
        // items.
        TupConfig.setNeedConfChat(false);
        assertEquals(Arrays.asList(MicMenu.class, HandsMenu.class, MoreMenu.class), toolbar());
    }

    @Test
    public void toolbarFollowsTheMeetingKind() {
        ShadowIHwmConfState.selfRole = ConfRole.ROLE_HOST;
        // A host in a video meeting that is not a webinar gets ShareMenu, not AudienceJoinMenu.
        assertEquals(Arrays.asList(MicMenu.class, CameraMenu.class, ShareMenu.class, ParticipantMenu.class,
                MoreMenu.class), toolbar());

        // An audio meeting gets the audio toolbar even when it is a webinar.
        meeting("CONF_MEDIA_AUDIO", true);
        // With screen share off, the audio bar has a speaker entry and no camera or share entry.
        TupConfig.setNeedScreenShare(false);
        assertEquals(Arrays.asList(MicMenu.class, SpeakerMenu.class, ParticipantMenu.class, MoreMenu.class),
                toolbar());
    }

    @Test
    public void onlyTheHostSetsCoHostsAndACoHostCannotMuteTheHost() {
        AttendeeInfo other = attendee(ConfRole.ROLE_ATTENDEE, false);
        AttendeeInfo host = attendee(ConfRole.ROLE_HOST, false);

        ShadowIHwmConfState.selfRole = ConfRole.ROLE_HOST;
        // Only a host sees both mute and set co-host on an ordinary attendee.
        assertTrue(itemMenusFor(other).containsAll(Arrays.asList(MuteOrUnmuteMenu.class, SetOrCancelCoHostMenu.class)));

        ShadowIHwmConfState.selfRole = ConfRole.ROLE_COHOST;
        assertTrue(itemMenusFor(other).contains(MuteOrUnmuteMenu.class));
        assertFalse(itemMenusFor(other).contains(SetOrCancelCoHostMenu.class));
        // A co-host may mute attendees but not the host.
        assertFalse(itemMenusFor(host).contains(MuteOrUnmuteMenu.class));

        ShadowIHwmConfState.selfRole = ConfRole.ROLE_ATTENDEE;
        assertFalse(itemMenusFor(other).contains(MuteOrUnmuteMenu.class));
        // An attendee has no mute over others but does get hands up or down on their own entry.
        assertTrue(itemMenusFor(attendee(ConfRole.ROLE_ATTENDEE, true)).contains(HandsUpOrDownMenu.class));
    }

    @Test
    public void audienceMemberMenuHangsOnSpeakingRightAndPause() {
        ShadowIHwmConfState.selfRole = ConfRole.ROLE_HOST;
        AttendeeInfo audience = attendee(ConfRole.ROLE_AUDIENCE, false);
        // Built directly so their visibility and item type can be checked apart from the strategy
        // list.
        MuteOrUnmuteMenu mute = new MuteOrUnmuteMenu();
        AllowSpeakerOrNotMenu allowSpeak = new AllowSpeakerOrNotMenu();
        assertTrue(ConfUI.getAudienceMenuStrategy().buildAudienceItemMenuItems().get(0) instanceof MuteOrUnmuteMenu);

        // The mute item stays hidden until the audience member has been allowed to speak.
        assertFalse(mute.isVisible(audience));
        assertTrue(allowSpeak.isVisible(audience));
        // The item type names the action on offer: allow while the member may not speak, and
        // no-speak once they may.
        assertEquals("CONF_CONTROL_ALLOW_SPEAK", allowSpeak.getItemType(audience));

        audience.setAllowSpeaking(true);
        assertTrue(mute.isVisible(audience));
        assertEquals("CONF_CONTROL_NO_SPEAK", allowSpeak.getItemType(audience));

        // With the meeting paused, the allow-speak item is hidden even for the host.
        ShadowIHwmConfState.paused = true;
        assertFalse(allowSpeak.isVisible(audience));
    }
}
