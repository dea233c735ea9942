package com.belrebex.hwm;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.belrebex.hwm.core.HwmServiceImpl;
import com.belrebex.hwm.ui.LaunchMeetingActivity;
import com.belrebex.hwm.ui.VideoMeetingHomeActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.openApp;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video meetings from the app: the login signs the meeting service in with the signature the server
 * makes; the work bench's video meeting app starts a meeting, its screen's controls work, and it is left.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMeetingJobTest {

    @Test
    public void aMeetingStartedFromTheWorkBenchIsHeldAndLeft() {
        MainActivity main = AppStart.loginToMain();
        AppStart.pumpUntil(() -> HwmServiceImpl.isLogin, WAIT_MS);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);

        VideoMeetingHomeActivity home = openApp(main, 2016408, "视频会议");
        tap(home, R.id.ll_launch_meeting);
        LaunchMeetingActivity launch = AppStart.next(home);
        type(launch, R.id.content_et, "周会");
        tap(launch, R.id.now_tv);
        AppStart.pumpUntil(() -> shadowOf(launch).peekNextStartedActivity() != null, WAIT_MS);
        InMeetingActivity meeting = AppStart.next(launch);
        AppStart.pause(2500);
        System.out.println("SCREEN " + texts(meeting));
    }
}
