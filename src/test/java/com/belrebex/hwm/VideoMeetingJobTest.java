package com.belrebex.hwm;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.hwm.core.HwmServiceImpl;
import com.belrebex.hwm.ui.JoinMeetingActivity;
import com.belrebex.hwm.ui.LaunchMeetingActivity;
import com.belrebex.hwm.ui.VideoMeetingHomeActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.router.service.HwmService;
import com.belrebex.standin.StandInServer;
import com.huawei.hwmchat.view.activity.ConfMsgActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmmobileconfui.R;
import com.sankuai.waimai.router.Router;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.ShadowEventBusAccess;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.WorkBenchApps.openApp;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video meetings from the app: the login signs the meeting service in with the signature the server
 * makes; the work bench's video meeting app starts a meeting, which shows its id, its screen's
 * controls work, people picked are invited and listed with the user, a chat message is sent and
 * shown, it is left; a meeting id that is not all digits is refused and a meeting is joined by its id.
 */
@RunWith(RobolectricTestRunner.class)
// the join's meeting check listens through anonymous EventBus subscribers (ShadowEventBusAccess)
@Config(shadows = {VideoMeetingJobTest.TextlessToast.class, ShadowEventBusAccess.class},
    instrumentedPackages = "org.greenrobot.eventbus")
public class VideoMeetingJobTest {

    /**
     * The meeting's toasts are made without text and get it from their own view, as Android allows;
     * Robolectric's makeText reads the text: here none reads as empty.
     */
    @Implements(Toast.class)
    public static class TextlessToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    /** What the toolbar button's image tells (its content description). */
    private static String image(Activity screen, int id) {
        View button = screen.findViewById(id);
        return String.valueOf(AppStart.seen(((ViewGroup) ((ViewGroup) button).getChildAt(0)).getChildAt(0)).getContentDescription());
    }

    /** The item of the meeting's "more" menu that reads so, tapped. */
    private static void more(InMeetingActivity meeting, String item) {
        tap(meeting, R.id.hwmconf_inmeeting_more_btn);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.hwmconf_popupdialog_recyclerview);
        AppStart.pumpUntil(() -> withText(items, item) != null, WAIT_MS);
        tap(withText(items, item));
    }

    @Test
    public void aMeetingStartedFromTheWorkBenchIsHeldAndLeft() {
        MainActivity main = AppStart.loginToMain("13800000002", "123456");
        AppStart.pumpUntil(() -> HwmServiceImpl.isLogin, WAIT_MS);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);

        VideoMeetingHomeActivity home = openApp(main, "视频会议");
        tap(home, R.id.ll_launch_meeting);
        LaunchMeetingActivity launch = AppStart.next(home);
        // its microphone, camera and speaker buttons, in words
        for (String button : new String[] {"麦克风", "摄像头", "免提"}) {
            assertNotNull(button, withText(launch, button));
        }
        type(launch, R.id.content_et, "周会");
        tap(launch, R.id.invite_tv);
        PickersJobTest.pick(launch, "技术部/王五");
        tap(launch, R.id.now_tv);
        AppStart.pumpUntil(() -> shadowOf(launch).peekNextStartedActivity() != null, WAIT_MS);
        InMeetingActivity meeting = AppStart.next(launch);
        assertEquals("周会", texts(meeting.findViewById(R.id.hwmconf_conf_subject)));
        // the toolbar shows the id the meeting was given
        String title = texts(meeting.findViewById(R.id.conf_title));
        assertTrue(title, title.matches("会议ID：[\\d ]+"));
        // 王五, invited, is told from the work bench's box (his app's history of it read as his)
        AppStart.pumpUntil(() -> {
            for (Object record : (List<?>) StandInServer.get().callAs(20003,
                    OfflineMsgClient.class, "OfflineMsg", "getBusinessMsgs",
                    new ArrayList<>(Collections.singletonList("10107")), 0L, 20)[1]) {
                ImMessage told = new ImMessage();
                PackData.string2Struct(((OfflineMsgRecord) record).getMessage(), told);
                if (new String(told.getMessage(), StandardCharsets.UTF_8).startsWith("李四邀请您参加视频会议：周会，会议ID：")) {
                    return true;
                }
            }
            return false;
        }, WAIT_MS);

        tap(meeting, R.id.hwmconf_inmeeting_mic_btn);
        assertEquals("mute", image(meeting, R.id.hwmconf_inmeeting_mic_btn));
        tap(meeting, R.id.hwmconf_inmeeting_video_btn);
        assertEquals("closeCamera", image(meeting, R.id.hwmconf_inmeeting_video_btn));

        // the host invites 赵六, picked from the app's contacts (王五 was picked on the launch screen)
        AppStart.pause(1100);
        more(meeting, meeting.getString(R.string.hwmconf_toolbar_btn_invite_str));
        SelectPersonActivity pick = AppStart.next(meeting);
        tap(withText(pick, "示例单位"));
        tap(((View) withText(pick, "市场部").getParent()).findViewById(R.id.department_next));
        tap(withText(pick, "赵六"));
        tap(pick, R.id.btn_confirm);
        returnTo(meeting, pick);
        AppStart.backTo(meeting, pick);
        // the toolbar takes no second tap within a second
        AppStart.pause(1100);
        tap(meeting, R.id.hwmconf_inmeeting_participants_btn);
        ParticipantActivity participants = AppStart.next(meeting);
        // the user and those invited, under the buttons that mute or unmute them all
        withText(participants, "赵六");
        String shown = texts(participants);
        assertTrue(shown, shown.contains("李四") && shown.contains("王五"));
        // the title counts those in the meeting; the user's own row says 我
        assertTrue(shown, shown.matches(".*与会者\\(\\d+\\).*") && shown.contains("李四 | 我"));
        assertNotNull(shown, find(participants.getWindow().getDecorView(), "静音全部"));
        assertNotNull(shown, find(participants.getWindow().getDecorView(), "取消静音全部"));
        AppStart.back(participants, meeting);

        // the meeting's chat: a message sent shows in it
        AppStart.pause(1100);
        more(meeting, meeting.getString(R.string.hwmconf_chat));
        ConfMsgActivity chat = AppStart.next(meeting);
        type(chat, R.id.et_txt_input, "大家好");
        tap(chat, R.id.hwmconf_confmsg_message_send);
        assertEquals("", texts(chat.findViewById(R.id.et_txt_input)));
        View sent = (View) withText(chat, "大家好").getParent().getParent();
        assertEquals("李四", texts(sent.findViewById(R.id.tvChaterName)));
        AppStart.back(chat, meeting);

        // the meeting goes on in a float window, and a tap on it brings the meeting back
        tap(meeting, R.id.hwmconf_inmeeting_window_minimize);
        AppStart.leave(meeting);
        AppStart.pumpUntil(FloatWindowsManager.getInstance()::isVideoFloatMode, WAIT_MS);
        View floating = ReflectionHelpers.getField(FloatWindowsManager.getInstance(), "videoFloatWindow");
        floating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(FloatWindowsManager.getInstance().isVideoFloatMode());
        meeting = Robolectric.buildActivity(InMeetingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("周会", texts(meeting.findViewById(R.id.hwmconf_conf_subject)));

        tap(meeting, R.id.hwmconf_inmeeting_leave_btn);
        Object popup = ReflectionHelpers.getField(ReflectionHelpers.getField(meeting, "popupWindow"), "popupWindow");
        View sheet = ((PopupWindow) popup).getContentView();
        tap(withText(sheet, "离开会议"));
        AppStart.pumpUntil(meeting::isFinishing, WAIT_MS);
        assertTrue(Router.getService(HwmService.class, "hwm").meetingIdle());

        // a meeting joined by its id from the home screen: the sign-in enabled joining
        AppStart.leave(meeting);
        // ButterKnife's tap guard waits for a frame of the launch screen, which closed first
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the screens the meeting opened were looked at above
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            shadowOf(home).getNextStartedActivity();
        }
        tap(home, R.id.ll_join_meeting);
        JoinMeetingActivity join = AppStart.next(home);
        // an id that is not all digits is refused: the loading ends and the user is told
        type(join, R.id.code_et, "12ab");
        tap(join, R.id.join_tv);
        toast(join.getString(com.belrebex.hwm.R.string.join_meeting_failure));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(join.isFinishing());
        // so is one that no meeting has; the one held above is joined by the id its toolbar showed
        AppStart.pause(1100);
        type(join, R.id.code_et, "900123456");
        tap(join, R.id.join_tv);
        toast(join.getString(com.belrebex.hwm.R.string.join_meeting_failure));
        AppStart.pause(1100);
        String id = title.replaceAll("\\D", "");
        type(join, R.id.code_et, id);
        tap(join, R.id.join_tv);
        AppStart.pumpUntil(join::isFinishing, WAIT_MS);
        Intent joined = shadowOf(app).getNextStartedActivity();
        assertEquals(InMeetingActivity.class.getName(), joined.getComponent().getClassName());
        assertEquals(id, joined.getStringExtra("confId"));
        InMeetingActivity again = Robolectric.buildActivity(InMeetingActivity.class, joined).setup().get();
        assertEquals("周会", texts(again.findViewById(R.id.hwmconf_conf_subject)));
    }
}
