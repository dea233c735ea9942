package com.huawei.hwmconf.presentation.presenter;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.huawei.cloudlink.listener.ActivityLifecycleHandler;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.IConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.IConfStateNotifyCallback;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.shadows.ShadowIHwmDeviceMgr;
import com.huawei.hwmsdk.model.param.AppInfoParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What an in-meeting screen does when the engine reports that the host asks this side to open the
 * mic or the camera: on the meeting screen the request is shown at once; while the meeting floats
 * it is held and shown when a meeting screen comes back; a roll call replaces a request already on
 * screen while a plain request does not; a camera request is dropped when the camera is on; a
 * request to share is shown only when screen sharing is offered in this app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InMeetingInviteRulesTest {

    private final FloatWindowsManager floatWindows = FloatWindowsManager.getInstance();

    private ActivityController<InMeetingActivity> controller;

    private boolean needConfChat;

    private InMeetingActivity meetingScreen;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.setApplication(app);
        // The meeting engine is started the way the app starts it.
        NativeSDK.init(app, new AppInfoParam());
        // In-meeting chat is another part's screen; this screen is tested without it.
        needConfChat = TupConfig.isNeedConfChat();
        TupConfig.setNeedConfChat(false);
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
        ConfStateObserver.getInstance();
        // The engine's devices: the camera is off unless a test turns it on.
        ShadowIHwmDeviceMgr.reset();
        controller = Robolectric.buildActivity(InMeetingActivity.class).setup();
        meetingScreen = controller.get();
    }

    @After
    public void tearDown() {
        floatWindows.removeAllFloatWindow(Utils.getApp());
        floatWindows.setInviteMicOperation(null);
        floatWindows.setInviteCamera(false);
        controller.pause().stop().destroy();
        ShadowIHwmDeviceMgr.reset();
        TupConfig.setNeedConfChat(needConfChat);
    }

    @Test
    public void openMicRequestIsShownOnTheMeetingScreen() {
        engineInviteOpenMic(InviteOpenMicType.OPEN_MIC_COMMON);
        assertTrue(meetingScreen.isInviteOpenMicDialogShowing());
    }

    @Test
    public void requestWhileFloatingIsHeldAndShownWhenTheScreenComesBack() {
        ShadowSettings.setCanDrawOverlays(true);
        floatWindows.createAudioFloatWindow(Utils.getApp(), 0);
        engineInviteOpenMic(InviteOpenMicType.OPEN_MIC_COMMON);
        assertFalse(meetingScreen.isInviteOpenMicDialogShowing());
        assertEquals(InviteOpenMicType.OPEN_MIC_COMMON, floatWindows.getInviteMicOperation());

        floatWindows.removeAllFloatWindow(Utils.getApp());
        controller.pause().resume();
        assertTrue(meetingScreen.isInviteOpenMicDialogShowing());
        assertNull(floatWindows.getInviteMicOperation());
    }

    @Test
    public void rollCallReplacesAShownRequestButAPlainRequestDoesNot() {
        engineInviteOpenMic(InviteOpenMicType.OPEN_MIC_COMMON);
        Dialog first = ShadowDialog.getLatestDialog();
        engineInviteOpenMic(InviteOpenMicType.OPEN_MIC_COMMON);
        assertSame(first, ShadowDialog.getLatestDialog());
        assertTrue(first.isShowing());

        engineInviteOpenMic(InviteOpenMicType.OPEN_MIC_ROLLCALL);
        Dialog rollCall = ShadowDialog.getLatestDialog();
        assertNotSame(first, rollCall);
        assertFalse(first.isShowing());
        assertTrue(rollCall.isShowing());
    }

    @Test
    public void cameraRequestIsDroppedWhenTheCameraIsOn() {
        ShadowIHwmDeviceMgr.cameraState = 1;
        Dialog before = ShadowDialog.getLatestDialog();
        engineNotify(bridge -> bridge.onInviteOpenCameraNotify("{\"isOpen\":true,\"inviterUserId\":7}"));
        assertSame(before, ShadowDialog.getLatestDialog());

        ShadowIHwmDeviceMgr.cameraState = 0;
        engineNotify(bridge -> bridge.onInviteOpenCameraNotify("{\"isOpen\":true,\"inviterUserId\":7}"));
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareRequestIsShownOnlyWhenScreenSharingIsOffered() {
        boolean needScreenShare = TupConfig.isNeedScreenShare();
        boolean foregroundHideFloatView = ConfUIConfig.getInstance().isForegroundHideFloatView();
        ConfUIConfig.getInstance().setForegroundHideFloatView(true);
        TupConfig.setNeedScreenShare(false);
        Dialog before = ShadowDialog.getLatestDialog();
        engineNotifyCtrl(bridge -> bridge.onInviteShareNotify("{\"isShare\":true}"));
        assertSame(before, ShadowDialog.getLatestDialog());

        TupConfig.setNeedScreenShare(true);
        engineNotifyCtrl(bridge -> bridge.onInviteShareNotify("{\"isShare\":true}"));
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        TupConfig.setNeedScreenShare(needScreenShare);
        ConfUIConfig.getInstance().setForegroundHideFloatView(foregroundHideFloatView);
    }

    private interface CtrlNotification {
        void deliver(IConfCtrlNotifyCallback bridge);
    }

    /**
     * Like engineNotify, through the conference control bridge.
     */
    private static void engineNotifyCtrl(CtrlNotification notification) {
        long last = new BaseCallback("probe").getcPointer();
        for (long pointer = 1; pointer < last; pointer++) {
            BaseCallback callback = BaseCallback.fromPointer(pointer);
            if (callback instanceof IConfCtrlNotifyCallback) {
                notification.deliver((IConfCtrlNotifyCallback) callback);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void engineInviteOpenMic(InviteOpenMicType type) {
        String json = "{\"isOpen\":true,\"openType\":" + type.getValue() + ",\"inviterUserId\":7}";
        engineNotify(bridge -> bridge.onInviteOpenMicNotify(json));
    }

    private interface Notification {
        void deliver(IConfStateNotifyCallback bridge);
    }

    /**
     * Calls the conference state bridge the engine calls, the way the engine does (JSON), then
     * lets the main thread run what it posted.
     */
    private static void engineNotify(Notification notification) {
        long last = new BaseCallback("probe").getcPointer();
        for (long pointer = 1; pointer < last; pointer++) {
            BaseCallback callback = BaseCallback.fromPointer(pointer);
            if (callback instanceof IConfStateNotifyCallback) {
                notification.deliver((IConfStateNotifyCallback) callback);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
