/*
 * Drives the meeting SDK through HwmApi in a native-graphics Robolectric sandbox. It logs in, then
 * books a conference whose callback stores the new id, then types that id into the join screen.
 * Each wait goes through await, because the SDK answers from another thread. The order matters
 * because the join needs the booked id.
 */
package com.belrebex.hwm;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.ui.JoinMeetingActivity;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfPermissionType;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmfoundation.callback.HwmCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.greenrobot.eventbus.ShadowEventBusAccess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Joining a meeting by its id once logged in: the login record is stored in the SDK's local
 * databases (the engine stand-in keeps them), which enables calling, and the join reaches the
 * conference-joined screen. The meeting check listens through anonymous EventBus subscribers,
 * which Android invokes and the JVM only once made accessible.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowEventBusAccess.class, instrumentedPackages = "org.greenrobot.eventbus")
public class MeetingJoinJobTest {

    /** Runs the main looper until the SDK's answer, handed over from an io thread, arrives. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Polls up to 500 times. Each round advances the main looper's clock by 20 ms and sleeps
        // 10 ms of real time so the io thread can post its answer, which gives about 5 s of wall
        // time.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Checked again after the loop, so a condition still false after 500 rounds fails the test
        // instead of passing silently.
        assertTrue(done.call());
    }

    @Test
    public void joinByIdOnceLoggedInOpensTheInMeetingScreen() throws Exception {
        HwmApi.getInstance().login(new AppIdAuthParam().setThirdUserId("user-7").setUserName("张三")
            .setSignature("sig").setNonce("nonce").setExpireTime(1L), new HwmCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                }

                @Override
                public void onFailed(int code, String msg) {
                    // An SDK failure becomes an AssertionError carrying the SDK's code and
                    // message.
                    throw new AssertionError(code + " " + msg);
                }
            });
        // Granted before the join so the audio and camera permission checks pass for the sandbox
        // application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA);
        // the meeting joined is one booked, as 预约会议 books it
        String[] booked = new String[1];
        // The start time is in epoch seconds (millis / 1000), one hour ahead; the empty attendee
        // list books the meeting with no one invited.
        HwmApi.getInstance().bookConf(new BookConfParam().setConfSubject("周会").setDuration(30)
            .setStartTime(System.currentTimeMillis() / 1000 + 3600).setConfType(MeetingType.CONF_VIDEO)
            .setTimeZone(26).setJoinConfRestrictionType(JoinConfPermissionType.PERMIT_EVERYONE).setAttendees(new ArrayList<>()), new HwmCallback<ConfInfo>() {
                @Override
                public void onSuccess(ConfInfo info) {
                    // The await below polls for this id, and it is then typed as the meeting code.
                    booked[0] = info.getConfId();
                }

                @Override
                public void onFailed(int code, String msg) {
                    throw new AssertionError(code + " " + msg);
                }
            });
        await(() -> booked[0] != null);
        JoinMeetingActivity join = Robolectric.buildActivity(JoinMeetingActivity.class).setup().get();
        WorkBenchApps.type(join, R.id.code_et, booked[0]);
        WorkBenchApps.click(join.findViewById(R.id.join_tv));

        // The join screen finishing is the sign that the SDK's answer has been handled.
        await(join::isFinishing);
        // The in-meeting screen is read from the application's shadow, not from the join
        // activity's shadow.
        Intent inMeeting = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InMeetingActivity.class.getName(), inMeeting.getComponent().getClassName());
        // The id carried to the meeting screen must be the one the booking returned.
        assertEquals(booked[0], inMeeting.getStringExtra("confId"));
        InMeetingActivity screen = Robolectric.buildActivity(InMeetingActivity.class, inMeeting).setup().get();
        // After setup runs create, start and resume, the screen must still be open rather than
        // having closed itself.
        assertFalse(screen.isFinishing());
    }
}
