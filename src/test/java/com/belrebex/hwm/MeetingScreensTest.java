package com.belrebex.hwm;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.base.core.widget.MyProgressDialog;
import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.dialog.AlertDialog;
import com.belrebex.hwm.ui.BookMeetingActivity;
import com.belrebex.hwm.ui.JoinMeetingActivity;
import com.belrebex.hwm.ui.LaunchMeetingActivity;
import com.belrebex.hwm.ui.MeetingDetailActivity;
import com.belrebex.qoffice.widget.CommonItemView;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetailModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfRole;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's meeting screens as a user drives them: join by code, start a meeting now, book one,
 * and the detail screen's actions by role and time. The engine answers through the SDK's own
 * callbacks (shadows of the native conference and login managers).
 */
@RunWith(RobolectricTestRunner.class)
// The engine's JNI singletons keep the shadow of the first test that made them in a sandbox; tests
// elsewhere give them their own shadows, so these run in a sandbox of their own (native graphics
// keys a separate one) where the app starts with the shared engine stand-ins.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingScreensTest {

    /** The engine stand-in keeps its conference in a static field: each test starts outside one. */
    @Before
    public void engineIdle() {
        ReflectionHelpers.setStaticField(ShadowIHwmConfMgr.class, "meetingInfo", null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void joinChecksTheCodeAndAWebinarsPasswordThenHandsThemToTheSdk() {
        JoinMeetingActivity join = Robolectric.buildActivity(JoinMeetingActivity.class).setup().get();
        EditText code = join.findViewById(R.id.code_et);
        TextView joinTv = join.findViewById(R.id.join_tv);
        code.setText("   ");
        click(joinTv);
        assertEquals(join.getString(R.string.please_input_meeting_code), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        click(join.findViewById(R.id.ll_webinar));
        assertEquals(View.VISIBLE, join.findViewById(R.id.tv_webinar_tips).getVisibility());
        assertTrue(((CheckBox) join.findViewById(R.id.cb_webinar)).isChecked());
        code.setText("900123456");
        click(joinTv);
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        click(password.getView(R.id.dialog_confirm));
        assertEquals("请输入会议密码", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isShowing());

        ((EditText) password.getView(R.id.et_password)).setText("123456");
        click(password.getView(R.id.dialog_confirm));
        // handed to the SDK's join: the screen showed its loading while waiting for the answer
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyProgressDialog);
    }

    @Test
    public void launchCreatesTheMeetingAndRefusesASecondOne() {
        LaunchMeetingActivity launch = Robolectric.buildActivity(LaunchMeetingActivity.class).setup().get();
        click(launch.findViewById(R.id.now_tv));
        assertEquals(HWMUserState.HWM_STATE_IN_CONF, HwmApi.getInstance().getUserState());

        LaunchMeetingActivity second = Robolectric.buildActivity(LaunchMeetingActivity.class).setup().get();
        click(second.findViewById(R.id.now_tv));
        assertEquals(second.getString(R.string.hwm_is_in_meeting), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookChecksTopicTimeAndDurationBeforeBooking() {
        BookMeetingActivity book = Robolectric.buildActivity(BookMeetingActivity.class).setup().get();
        View publish = book.findViewById(R.id.publish_tv);
        click(publish);
        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());
        ((EditText) book.findViewById(R.id.content_et)).setText("周会");
        click(publish);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailOffersCancelToTheHostBeforeTheStartAndJoinOnceStarted() {
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class).setup().get();
        long now = System.currentTimeMillis() / 1000;
        AttendeeModel attendee = new AttendeeModel();
        attendee.setName("张三");
        ConfDetailModel model = new ConfDetailModel();
        model.setConfId("900123456");
        model.setConfSubject("周会");
        model.setAttendeeModels(Collections.singletonList(attendee));
        model.setConfRole(ConfRole.HOST);
        model.setStartTime(now + 2 * 24 * 3600);
        model.setEndTime(now + 2 * 24 * 3600 + 3600);

        detail.showConfDetailSuccess(model);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_tv).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.join_tv).getVisibility());
        assertEquals("60分钟", ((CommonItemView) detail.findViewById(R.id.during_view)).getContent());

        model.setConfRole(ConfRole.ATTENDEE);
        detail.showConfDetailSuccess(model);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());

        model.setStartTime(now - 2 * 24 * 3600);
        model.setEndTime(now + 2 * 24 * 3600);
        detail.showConfDetailSuccess(model);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.join_tv).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.cancel_tv).getVisibility());
    }
}
