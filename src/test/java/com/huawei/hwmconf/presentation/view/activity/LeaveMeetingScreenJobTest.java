/*
 * Drives the meeting screen's minimise button and the application background event while the
 * engine reports a connected audio meeting, then checks whether an audio float window appears.
 * setUp fills the meeting shadows before starting the SDK and building the screen. Each test sets
 * the overlay permission itself, because that decides whether floating is possible. tearDown
 * removes any float window and destroys the screen if a test has not already done so.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.app.Application;
import android.os.Looper;

import com.belrebex.qoffice.biz.WorkBenchApps;
import com.huawei.cloudlink.listener.ActivityLifecycleHandler;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfMgr;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Leaving the meeting screen while an audio meeting goes on: the screen closes and the meeting
 * goes on in the float window; without the permission to draw over other apps the screen stays
 * and asks for it. Going to the background from another screen also floats the meeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeaveMeetingScreenJobTest {

    /**
     * A process-wide singleton, so a window left by one test would still be there for the next;
     * tearDown removes all windows for that reason.
     */
    private final FloatWindowsManager floatWindows = FloatWindowsManager.getInstance();

    private ActivityController<InMeetingActivity> controller;

    private boolean needConfChat;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.setApplication(app);
        // The engine is in an audio meeting, connected, started a minute ago; the device has no AI
        // capabilities (no virtual background).
        ShadowIHwmConfMgr.reset();
        ShadowIHwmConfState.reset();
        ShadowIHwmConfMgr.inConf = true;
        ShadowIHwmConfState.connected = true;
        // Seconds since the epoch, 60 below now, so the meeting has been running for a minute.
        long startTime = System.currentTimeMillis() / 1000 - 60;
        ShadowIHwmConfState.meetingInfo = "{\"meetingInfo\":{\"confId\":\"123456789\",\"mediaType\":\"CONF_MEDIA_AUDIO\","
                + "\"startTime\":" + startTime + "}}";
        NativeSDK.init(app, new AppInfoParam());
        // In-meeting chat is another part's screen; this screen is tested without it.
        needConfChat = TupConfig.isNeedConfChat();
        TupConfig.setNeedConfChat(false);
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
        // setup() takes the screen through create, start and resume, so it is showing before a
        // test runs.
        controller = Robolectric.buildActivity(InMeetingActivity.class).setup();
    }

    @After
    public void tearDown() {
        floatWindows.removeAllFloatWindow(Utils.getApp());
        // The minimising and background tests destroy the controller themselves, and destroying it
        // twice is avoided by this check.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        ShadowIHwmConfMgr.reset();
        ShadowIHwmConfState.reset();
        TupConfig.setNeedConfChat(needConfChat);
    }

    @Test
    public void minimizingTheMeetingScreenFloatsTheMeeting() {
        ShadowSettings.setCanDrawOverlays(true);
        InMeetingActivity screen = controller.get();

        // With overlay permission granted, a tap on minimise is expected to close the screen at
        // once.
        WorkBenchApps.click(screen.findViewById(R.id.hwmconf_inmeeting_window_minimize));
        assertTrue(screen.isFinishing());
        // The screen is taken through its remaining lifecycle, then the main looper runs what was
        // posted, and only after that is the float window looked for.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(floatWindows.isAudioFloatMode());
    }

    @Test
    public void withoutOverlayPermissionTheScreenStays() {
        // With no permission to draw over other apps, the same tap must neither finish the screen
        // nor open a window.
        ShadowSettings.setCanDrawOverlays(false);
        InMeetingActivity screen = controller.get();

        WorkBenchApps.click(screen.findViewById(R.id.hwmconf_inmeeting_window_minimize));
        // The main looper is run first so that work posted by the tap has happened before the two
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(screen.isFinishing());
        assertFalse(floatWindows.isAudioFloatMode());
    }

    @Test
    public void backgroundFromAnotherScreenFloatsTheMeeting() {
        ShadowSettings.setCanDrawOverlays(true);
        // The background and foreground handling is registered here and released at the end, so
        // the events below reach it.
        ConfUI.initShowHideFloatWindowHandle();
        // The meeting screen is gone before the events, which stands for the app being left from
        // another screen.
        controller.pause().stop().destroy();

        // A BACKGROUND state on the default EventBus, followed by running the main looper, is
        // expected to leave the meeting in audio float mode.
        EventBus.getDefault().post(new ApplicationState(ApplicationState.State.BACKGROUND));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(floatWindows.isAudioFloatMode());

        // Foreground and release undo the background state and the registration, so no handler is
        // left for later tests.
        EventBus.getDefault().post(new ApplicationState(ApplicationState.State.FOREGROUND));
        shadowOf(Looper.getMainLooper()).idle();
        ConfUI.releaseShowHideFloatWindowHandle();
    }
}
