/*
 * Tests the float window manager alone: which window showFloatWindow opens, the mark for held
 * invitations, the pending video prompt and the early-tap window after going to the background.
 * setUp sets the meeting shadow to no meeting and prepares a call record; tests that need a call
 * set inCall. All manager state is shared through its singleton, so tearDown puts back every flag
 * a test may change.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfMgr;
import com.huawei.hwmsdk.shadows.ShadowIHwmPrivateCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The float window decisions: which window appears when the meeting screen is left, that the
 * host's invitations made while floating are held and marked on the window, that a peer's video
 * request waits for the meeting screen, and the short time after going to the background in which
 * a tap on the window is not acted on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatWindowRulesTest {

    /**
     * The singleton that the app code also uses; every flag set on it here stays after the test
     * unless tearDown resets it.
     */
    private final FloatWindowsManager manager = FloatWindowsManager.getInstance();

    @Before
    public void setUp() {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        // The engine is in no meeting; its call state: no call unless a test starts one, an audio
        // call that started a minute ago.
        ShadowIHwmConfMgr.reset();
        // After these resets there is neither a meeting nor a call until a test sets inCall.
        ShadowIHwmPrivateCall.reset();
        long startTime = System.currentTimeMillis() / 1000 - 60;
        // The call record JSON carries only a start time, 60 seconds before now, in seconds.
        ShadowIHwmPrivateCall.callInfo = "{\"callRecordInfo\":{\"startTime\":" + startTime + "}}";
    }

    @After
    public void tearDown() {
        // Windows are removed first, then the mic, camera and share invitations and the video
        // prompt are cleared, so the next test starts from an empty manager.
        manager.removeAllFloatWindow(Utils.getApp());
        manager.setInviteMicOperation(null);
        manager.setInviteCamera(false);
        manager.setInviteShare(false);
        manager.openOrCloseFloatingWindowPrompt(0);
        ShadowIHwmPrivateCall.reset();
    }

    @Test
    public void leavingAnAudioCallShowsTheAudioWindowOnlyWithOverlayPermission() {
        ShadowIHwmPrivateCall.inCall = true;
        // In an audio call without overlay permission, showFloatWindow adds no window; the same
        // call after the permission is granted opens the audio window and not the video one.
        ShadowSettings.setCanDrawOverlays(false);
        manager.showFloatWindow();
        assertFalse(manager.isAudioFloatMode());

        ShadowSettings.setCanDrawOverlays(true);
        manager.showFloatWindow();
        assertTrue(manager.isAudioFloatMode());
        assertFalse(manager.isVideoFloatMode());

        // Coming back to the meeting screen drops the window.
        manager.removeAllFloatWindow(Utils.getApp());
        assertFalse(manager.isAudioFloatMode());
    }

    @Test
    public void noWindowWithoutCallOrMeeting() {
        // Overlay permission alone is not enough: with no call and no meeting, neither window mode
        // is entered.
        ShadowSettings.setCanDrawOverlays(true);
        manager.showFloatWindow();
        assertFalse(manager.isAudioFloatMode());
        assertFalse(manager.isVideoFloatMode());
    }

    @Test
    public void heldInvitationsAreMarkedOnTheWindowUntilHandled() {
        ShadowIHwmPrivateCall.inCall = true;
        ShadowSettings.setCanDrawOverlays(true);
        manager.showFloatWindow();
        // The window is found among the views the shadow window manager holds, and its invitation
        // mark is read from there.
        AudioFloatWindowView window = findAudioWindow();
        View mark = window.findViewById(R.id.hwmconf_audio_invite_operate_image);

        manager.setInviteMicOperation(InviteOpenMicType.OPEN_MIC_COMMON);
        // After each change the refresh is called before the mark is read; a held mic request or a
        // held camera request keeps the mark visible, and only with neither is it GONE.
        manager.refreshInviteOperateImageVisibility();
        assertEquals(View.VISIBLE, mark.getVisibility());

        manager.setInviteMicOperation(null);
        manager.setInviteCamera(true);
        manager.refreshInviteOperateImageVisibility();
        assertEquals(View.VISIBLE, mark.getVisibility());

        manager.setInviteCamera(false);
        manager.refreshInviteOperateImageVisibility();
        assertEquals(View.GONE, mark.getVisibility());
    }

    @Test
    public void videoRequestWaitsUntilAnsweredEvenWhenTheWindowGoes() {
        // A pending video prompt set with 1 outlives removing every window, and only setting it
        // back with 0 clears it.
        manager.openOrCloseFloatingWindowPrompt(1);
        manager.removeAllFloatWindow(Utils.getApp());
        assertTrue(manager.hadAddVideoPrompt());

        manager.openOrCloseFloatingWindowPrompt(0);
        assertFalse(manager.hadAddVideoPrompt());
    }

    @Test
    public void tapsRightAfterGoingToTheBackgroundAreTooEarly() {
        // Just after the background start is noted the time counts as short; once the clock moves
        // 6 seconds on, it no longer does.
        manager.setBackgroundStartTime();
        assertTrue(manager.isBackgroundTimeShort());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        assertFalse(manager.isBackgroundTimeShort());
    }

    /**
     * Scans every view added through the window manager and returns the first audio float window;
     * failing the test if there is none keeps later checks from working on null.
     */
    private AudioFloatWindowView findAudioWindow() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(Utils.getApp().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windowManager.getViews()) {
            if (view instanceof AudioFloatWindowView) {
                return (AudioFloatWindowView) view;
            }
        }
        throw new AssertionError("no audio float window");
    }
}
