/*
 * Robolectric test that drives the real InMeetingActivity from the "more" button to the chat
 * screen. setUp sets up a connected audio meeting with a chat group id in the engine state,
 * initialises NativeSDK, forces conference chat on and then builds and resumes the activity. The
 * test clicks the more button, finds the chat row in the popup dialog's list, clicks it and checks
 * the intent the activity started. tearDown destroys the activity and restores the chat switch and
 * the engine state.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.huawei.cloudlink.listener.ActivityLifecycleHandler;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfMgr;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-meeting chat job: with conference chat on, the meeting screen gets its presenter (with
 * the chat helper), and chat in its "more" menu opens the meeting's chat screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InMeetingChatJobTest {

    private ActivityController<InMeetingActivity> controller;

    /**
     * Holds the chat switch's value from before the test, so tearDown can put it back for other
     * tests.
     */
    private boolean needConfChat;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.setApplication(app);
        // A connected meeting that has a chat group.
        ShadowIHwmConfMgr.reset();
        ShadowIHwmConfState.reset();
        ShadowIHwmConfMgr.inConf = true;
        ShadowIHwmConfState.connected = true;
        // The start time is in seconds and set one minute in the past, so the meeting counts as
        // already under way.
        ShadowIHwmConfState.meetingInfo = "{\"meetingInfo\":{\"confId\":\"123456789\",\"mediaType\":\"CONF_MEDIA_AUDIO\","
                + "\"imGroupId\":\"1001\",\"startTime\":" + (System.currentTimeMillis() / 1000 - 60) + "}}";
        NativeSDK.init(app, new AppInfoParam());
        needConfChat = TupConfig.isNeedConfChat();
        TupConfig.setNeedConfChat(true);
        // Registered before the activity is built, so the handler sees its lifecycle from creation
        // onwards.
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
        // setup() takes the activity through create, start and resume, so the toolbar is showing
        // when the test begins.
        controller = Robolectric.buildActivity(InMeetingActivity.class).setup();
    }

    @After
    public void tearDown() {
        // The activity is stopped and destroyed before the engine state is reset.
        controller.pause().stop().destroy();
        ShadowIHwmConfMgr.reset();
        ShadowIHwmConfState.reset();
        TupConfig.setNeedConfChat(needConfChat);
    }

    @Test
    public void chatInTheMoreMenuOpensTheMeetingChat() {
        InMeetingActivity screen = controller.get();
        WorkBenchApps.click(screen.findViewById(R.id.hwmconf_inmeeting_more_btn));
        // Idling the main looper lets the click's posted work run, so the menu dialog exists when
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        RecyclerView items = menu.findViewById(R.id.hwmconf_popupdialog_recyclerview);
        String chat = screen.getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat);
        // The recycler view may bind its rows later, so this waits, for at most WAIT_MS, until a
        // row shows the chat text.
        AppStart.pumpUntil(() -> WorkBenchApps.withText(items, chat) != null, WorkBenchApps.WAIT_MS);
        View chatItem = null;
        // Scans the bound rows for the one whose view tree shows the chat label; if several match,
        // the last one wins.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (WorkBenchApps.withText(items.getChildAt(i), chat) != null) {
                chatItem = items.getChildAt(i);
            }
        }
        assertNotNull(chatItem);

        WorkBenchApps.click(chatItem);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull(opened);
        // The chat screen is opened through a deep-link intent whose action parameter is confmsg.
        assertEquals("cloudlink://hwmeeting/conf?action=confmsg", opened.getDataString());
    }
}
