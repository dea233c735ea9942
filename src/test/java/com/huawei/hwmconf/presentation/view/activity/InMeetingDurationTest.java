/*
 * Starts the meeting screen for a connected audio meeting, as when returning from its float
 * window, and waits for the duration line to show the engine's elapsed time. The engine and
 * meeting-state shadows are filled first, then the SDK is started, then the activity is built with
 * the return action. tearDown destroys the screen, clears the shadows and restores the chat flag.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.huawei.cloudlink.listener.ActivityLifecycleHandler;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfMgr;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The meeting screen of an audio meeting shows how long the meeting has gone on, as the engine
 * counts it, each second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InMeetingDurationTest {

    /**
     * Set only inside the test; tearDown uses it, so tearDown depends on the test having built the
     * screen.
     */
    private ActivityController<InMeetingActivity> controller;

    /**
     * The chat flag as it was before the test changed it; tearDown writes it back so later tests
     * see the original value.
     */
    private boolean needConfChat;

    @After
    public void tearDown() {
        // The screen is destroyed before the shadows are cleared, so nothing it runs while closing
        // reads emptied meeting state.
        controller.pause().stop().destroy();
        ShadowIHwmConfMgr.reset();
        ShadowIHwmConfState.reset();
        TupConfig.setNeedConfChat(needConfChat);
    }

    @Test
    public void anAudioMeetingShowsItsDuration() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.setApplication(app);
        // a connected audio meeting that started ten minutes ago
        ShadowIHwmConfMgr.reset();
        ShadowIHwmConfState.reset();
        // These shadow values are set before NativeSDK.init and before the activity is built, so
        // they are already in place when the engine starts and the screen is created.
        ShadowIHwmConfMgr.inConf = true;
        ShadowIHwmConfState.connected = true;
        // startTime is in seconds: current milliseconds divided by 1000, minus 600, is ten minutes
        // ago.
        ShadowIHwmConfState.meetingInfo = "{\"meetingInfo\":{\"confId\":\"123456789\",\"mediaType\":\"CONF_MEDIA_AUDIO\","
                + "\"startTime\":" + (System.currentTimeMillis() / 1000 - 600) + "}}";
        NativeSDK.init(app, new AppInfoParam());
        needConfChat = TupConfig.isNeedConfChat();
        TupConfig.setNeedConfChat(false);
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
        // back to the meeting screen (as from its float window)
        controller = Robolectric.buildActivity(InMeetingActivity.class,
            new Intent(app, InMeetingActivity.class).setAction(ConfRouter.ACTION_RETURN_TO_CONF)).setup();

        TextView duration = controller.get().findViewById(R.id.conf_audio_conf_desc);
        // The pattern accepts 10:ss or 11:ss after a space, so the check still passes if a minute
        // boundary goes by while the main thread is pumped, up to the 5_000 limit.
        AppStart.pumpUntil(() -> duration.getText().toString().matches(".* 1[01]:\\d\\d"), 5_000);
    }
}
