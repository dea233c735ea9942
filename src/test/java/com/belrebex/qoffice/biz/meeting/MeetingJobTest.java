package com.belrebex.qoffice.biz.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.meetinginvite.AttachmentCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingCreateInfo;
import com.belrebex.protocol.meetinginvite.MeetingCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingGroupData;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingSubCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlData;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.qoffice.biz.meeting.detail.MeetDetailActivity;
import com.belrebex.qoffice.biz.task.taskdetail.CommentActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Meeting invitations from the schedule app against the servers' stand-in: the form the org's meeting
 * service gives, filled on CreateMeetActivity with people from the picker and a picture attached.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingJobTest {

    /** The schedule app opened from the work bench. */
    private static Activity schedule() {
        MainActivity main = AppStart.loginToMain();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        return WorkBenchApps.openApp(main, "日程");
    }

    private static CreateMeetActivity newMeeting() {
        return newMeeting(schedule());
    }

    /** The schedule's add button, then 会议. */
    private static CreateMeetActivity newMeeting(Activity schedule) {
        WorkBenchApps.click(schedule, R.id.fab_add);
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        shadowOf(kinds).performItemClick(0);
        CreateMeetActivity create = AppStart.next(schedule);
        WorkBenchApps.withText(create, "会议主题");
        return create;
    }

    /** The form scrolled, as a user would, until a row showing that text is on the screen. */
    private static android.view.View row(CreateMeetActivity create, String text) {
        RecyclerView list = create.findViewById(R.id.rv_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View shown = WorkBenchApps.withText(list, text);
            if (shown != null) {
                return shown;
            }
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return WorkBenchApps.withText(create, text);
    }

    /** The value sent for the form's control with that key. */
    private static <T extends com.belrebex.base.component.aace.packer.PackStruct> T input(MeetingCreateInfo info, String key, T into) {
        for (MeetingGroupData g : info.getGroupControls()) {
            for (MeetingCtrlData c : g.getControls()) {
                for (MeetingSubCtrlData sub : c.getChilds()) {
                    if (key.equals(sub.getKey())) {
                        assertTrue(key + " sent", PackData.string2Struct(sub.getInputValue(), into));
                        return into;
                    }
                }
            }
        }
        throw new AssertionError("no " + key + " on the form");
    }

    /** The title typed, 赵六 picked as the one taking part (the person picker's answer). */
    private static void titleAndPeople(CreateMeetActivity create, String title) {
        WorkBenchApps.type(WorkBenchApps.field(create, "请输入会议主题"), title);
        WorkBenchApps.tap(row(create, "参会人"));
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(SelectPersonActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<UserVo> people = new ArrayList<>();
        people.add(new UserVo(20004, "赵六"));
        Intent picked = new Intent();
        IntentWrapper.putExtra(picked, SelectPersonActivity.RET_KEY, people);
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    @Test
    public void meetingIsInvitedWithPeopleAndAPicture() throws Exception {
        CreateMeetActivity create = newMeeting();
        titleAndPeople(create, "季度总结会");

        WorkBenchApps.tap(row(create, create.getString(R.string.add_meet_attachment)));
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(0);
        Intent pictures = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(MultiPictureSelectorActivity.class.getName(), pictures.getComponent().getClassName());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "白板.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(pictures, Activity.RESULT_OK,
                new Intent().putExtra("bitmapUrls", new String[]{png.getAbsolutePath()}));

        WorkBenchApps.click(create, R.id.tv_save);
        AppStart.pumpUntil(create::isFinishing, WorkBenchApps.WAIT_MS);
        List<MeetingCreateInfo> made = StandInServer.get().kept(MeetingCreateInfo.class);
        MeetingCreateInfo sent = made.get(made.size() - 1);
        assertEquals("季度总结会", input(sent, "title", new TextCtrlData()).getValue());
        assertEquals("20004", input(sent, "members", new UserCtrlData()).getValues().get(0).getUid());
        AttachmentCtrlData files = input(sent, "attachment", new AttachmentCtrlData());
        assertEquals("白板.png", files.getValues().get(0).getName());
        assertTrue(files.getValues().get(0).getOriginalUrl().startsWith("https://"));
    }

    @Test
    public void meetingWithoutTitleIsRefused() {
        CreateMeetActivity create = newMeeting();
        int made = StandInServer.get().kept(MeetingCreateInfo.class).size();
        WorkBenchApps.click(create, R.id.tv_save);
        WorkBenchApps.toast("会议主题不能为空");
        assertEquals(made, StandInServer.get().kept(MeetingCreateInfo.class).size());
        assertFalse(create.isFinishing());
    }

    @Test
    public void meetingOpensFromTheScheduleForSignInAndMinutes() {
        Activity schedule = schedule();
        CreateMeetActivity create = newMeeting(schedule);
        titleAndPeople(create, "周例会");
        WorkBenchApps.click(create, R.id.tv_save);
        WorkBenchApps.returnTo(schedule, create);

        // the meeting on the schedule's day, tapped: its detail
        View shown = WorkBenchApps.withText(schedule, "周例会");
        ListView day = schedule.findViewById(R.id.lv_workbench);
        while (shown.getParent() != day) {
            shown = (View) shown.getParent();
        }
        shadowOf(day).performItemClick(day.getPositionForView(shown));
        MeetDetailActivity detail = AppStart.next(schedule);
        WorkBenchApps.withText(detail, detail.getString(R.string.meet_minutes_add));

        // sign-in opened with a number code: the code the service gave shows
        WorkBenchApps.click(detail, R.id.open_sign_tv);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(1);
        AppStart.pumpUntil(() -> ((TextView) detail.findViewById(R.id.number_code_tv)).getText().length() == 4, WorkBenchApps.WAIT_MS);

        // minutes written by the meeting's creator
        WorkBenchApps.tap(detail, detail.getString(R.string.meet_minutes_add));
        CommentActivity minutes = AppStart.next(detail);
        WorkBenchApps.type(minutes, R.id.contentEdit, "决定下周上线");
        WorkBenchApps.click(minutes, R.id.btn_complete);
        AppStart.pumpUntil(minutes::isFinishing, WorkBenchApps.WAIT_MS);
        List<MeetingMinutes> kept = StandInServer.get().kept(MeetingMinutes.class);
        assertEquals("决定下周上线", kept.get(kept.size() - 1).getContent());
    }
}
