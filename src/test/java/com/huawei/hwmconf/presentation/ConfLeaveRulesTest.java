/*
 * Checks goRouteAfterConfEndedOrLeaveConf on ConfUI's difference handle against an InMeetingView
 * made as a dynamic proxy. The proxy records justFinish as "finish" and each showToast text, and
 * does nothing for the other methods. Setup sets the join type to anonymous join so the tests can
 * see leaving clear it. leave() maps a null reason to code 0, clears the record, and returns a
 * copy of the calls made by that one call.
 */
package com.huawei.hwmconf.presentation;

import android.app.Application;

import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.enums.SDKERR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * What the in-meeting screen does when the meeting ends or is left: it closes, forgets how it was
 * joined, and tells why, except for reasons the user already knows of.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfLeaveRulesTest {
    private Application app;

    private final List<String> calls = new ArrayList<>();

    /**
     * Calls are kept in order, so the assertions also check that the screen closes before any
     * toast.
     */
    private final InMeetingView screen = (InMeetingView) Proxy.newProxyInstance(InMeetingView.class.getClassLoader(),
            new Class<?>[] {InMeetingView.class}, (proxy, method, args) -> {
                if (method.getName().equals("justFinish")) {
                    calls.add("finish");
                } else if (method.getName().equals("showToast")) {
                    calls.add((String) args[0]);
                }
                return null;
            });

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ConfRouter.setJoinConfType(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF);
    }

    private List<String> leave(SDKERR reason, String message) {
        calls.clear();
        ConfUI.getConfDifferenceHandle().goRouteAfterConfEndedOrLeaveConf(screen, reason == null ? 0 : reason.getValue(),
                message);
        return new ArrayList<>(calls);
    }

    @Test
    public void leavingClosesTheScreenForgetsTheJoinAndSaysWhy() {
        String exit = app.getString(com.huawei.cloudlink.permission.R.string.hwmconf_exit);
        // With code 0 and an empty message the toast is the generic exit text; with a message, the
        // message itself is shown.
        assertEquals(Arrays.asList("finish", exit), leave(null, ""));
        // The join type set in setUp is cleared by leaving.
        assertEquals("", ConfRouter.getJoinConfType());
        assertEquals(Arrays.asList("finish", "主持人结束了会议"), leave(null, "主持人结束了会议"));

        // An error reason replaces the caller's text with the error's own.
        String netBreak = app.getString(com.huawei.hwmmobileconfui.R.string.hwmconf_fail_connect_server_left_meeting);
        assertEquals(Arrays.asList("finish", netBreak), leave(SDKERR.SDK_NO_STREAM_END_CONF_NET_BREAK, "x"));
    }

    @Test
    public void lockedOrRejectedMeetingsCloseWithoutAToast() {
        // Each of these three reasons closes the screen with no toast.
        assertEquals(Collections.singletonList("finish"), leave(SDKERR.CMS_PARTICIPANT_CONF_IS_LOCKED, "x"));
        assertEquals(Collections.singletonList("finish"), leave(SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED, "x"));
        assertEquals(Collections.singletonList("finish"), leave(SDKERR.SDK_CONFCTRL_CONF_END_REJECT_CONF, "x"));
    }
}
