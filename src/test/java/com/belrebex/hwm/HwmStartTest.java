package com.belrebex.hwm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.core.HwmServiceImpl;
import com.belrebex.hwm.ui.JoinMeetingActivity;
import com.belrebex.hwm.ui.MeetingDetailActivity;
import com.belrebex.hwm.ui.VideoMeetingHomeActivity;
import com.belrebex.router.RouterConstants;
import com.belrebex.router.service.HwmService;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfMgr;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.UriRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start brings up the "hwm" service (the meeting SDK) through the router: the meeting
 * home page opens by its router path, shows the SDK's conference list and leads to the meeting
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
// The engine's JNI singletons keep the shadow of the first test that made them in a sandbox; tests
// elsewhere give them their own shadows, so these run in a sandbox of their own (native graphics
// keys a separate one) where the app starts with the shared engine stand-ins.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HwmStartTest {

    /** The engine stand-in keeps its conference in a static field: each test starts outside one. */
    @Before
    public void engineIdle() {
        ReflectionHelpers.setStaticField(ShadowIHwmConfMgr.class, "meetingInfo", null);
    }

    @Test
    public void appStartInitsHwmServiceAndHomeOpensByItsPath() {
        HwmService service = Router.getService(HwmService.class, "hwm");
        assertTrue(service instanceof HwmServiceImpl);
        assertSame(service, Router.getService(HwmService.class, "hwm"));
        // init ran at start: the SDK answers the user state through HwmApi
        assertEquals(HWMUserState.HWM_STATE_IDLE, HwmApi.getInstance().getUserState());
        assertTrue(service.meetingIdle());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultUriRequest request = new DefaultUriRequest(from, RouterConstants.HW_MEET_HOME_ACTIVITY);
        request.start();
        assertEquals(UriRequest.CODE_SUCCEED, request.getResultCode());
        Intent started = shadowOf(from).getNextStartedActivity();
        VideoMeetingHomeActivity home = Robolectric.buildActivity(VideoMeetingHomeActivity.class, started)
                .setup().get();
        home.findViewById(R.id.ll_join_meeting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JoinMeetingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the SDK's conference list notification reaches the open home screen, and a row opens
        // the detail page of its conference
        long now = System.currentTimeMillis() / 1000;
        ConfBaseInfo conf = new ConfBaseInfo();
        conf.setConfId("900123456");
        conf.setConfSubject("周会");
        conf.setStartTime(now + 3600);
        conf.setEndTime(now + 7200);
        HWMBizSdk.getBizSdkConfig().getBizNotificationHandler().onConfListChanged(Collections.singletonList(conf));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.valid_conference);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(MeetingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("900123456", detail.getStringExtra("confId"));
    }
}
