package com.belrebex.qoffice.biz.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.widget.dialog.MeetSignStatusDialog;
import com.belrebex.protocol.meetinginvite.AttachmentCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingInviteClient;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingCreateInfo;
import com.belrebex.protocol.meetinginvite.MeetingCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingGroupData;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.meetinginvite.MeetingSubCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TimeBeginEndCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlData;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskJobTest;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.qoffice.biz.meeting.detail.MeetDetailActivity;
import com.belrebex.qoffice.biz.meetingroom.ChooseRoomActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.workbench.main.MeetingListFragment;
import com.belrebex.qoffice.biz.workbench.meetremind.CommonSearchActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.ForceRemindActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetMinutesDetailActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.taskdetail.CommentActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Meeting invitations from the schedule app against the servers' stand-in: the form the org's meeting
 * service gives, filled on CreateMeetActivity with people from the picker, a place and pictures, which a
 * member's detail lists; the
 * meeting's detail, its sign-in and minutes; each person's meetings as they see them (sign-in opened by
 * their maker only), a member signed in by scanning the sign-in's QR code, told when; the detail reopened
 * with its sign-in open and its signers (the maker, signed in by opening it) counted, then closed; the detail's
 * bottom bar, on a phone's screen: a member signs in with the renewed number code, comments and can't attend
 * (the maker's 参会人 shows him under 不参加), the maker edits, reminds and cancels.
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
    public static CreateMeetActivity newMeeting(Activity schedule) {
        WorkBenchApps.click(schedule, R.id.fab_add);
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        WorkBenchApps.tapItem(kinds, 0);
        CreateMeetActivity create = AppStart.next(schedule);
        WorkBenchApps.withText(create, "会议主题");
        return create;
    }

    /** The form (or the detail) scrolled, as a user would, until a row showing that text is on the screen. */
    public static android.view.View row(Activity create, String text) {
        return row((RecyclerView) create.findViewById(R.id.rv_list), text);
    }

    public static View row(RecyclerView list, String text) {
        View[] shown = new View[1];
        AppStart.pumpUntil(() -> {
            for (int i = 0; shown[0] == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                shown[0] = WorkBenchApps.withText(list, text);
            }
            return shown[0] != null;
        }, WorkBenchApps.WAIT_MS);
        return shown[0];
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

    /** The title typed, 赵六 picked in the person picker as the one taking part. */
    public static void titleAndPeople(CreateMeetActivity create, String title) {
        titleAndPeople(create, title, "市场部/赵六");
    }

    /** The title typed, the people ("部门/姓名") picked in the person picker that the 参会人 row opens. */
    private static void titleAndPeople(CreateMeetActivity create, String title, String... picks) {
        WorkBenchApps.type(WorkBenchApps.field(create, "请输入会议主题"), title);
        WorkBenchApps.tap(row(create, "参会人"));
        PickersJobTest.pick(create, picks);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void meetingIsInvitedWithPeopleAndPictures() throws Exception {
        MainActivity mine = AppStart.loginToMain();
        Activity schedule = schedule(mine);
        CreateMeetActivity create = newMeeting(schedule);
        titleAndPeople(create, "季度总结会");

        WorkBenchApps.tap(row(create, create.getString(R.string.add_meet_attachment)));
        WorkBenchApps.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 0);
        Intent pictures = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(MultiPictureSelectorActivity.class.getName(), pictures.getComponent().getClassName());
        shadowOf(create).receiveResult(pictures, Activity.RESULT_OK,
                new Intent().putExtra("bitmapUrls", new String[]{png("白板.png"), png("会场.png")}));

        WorkBenchApps.click(create, R.id.tv_save);
        WorkBenchApps.returnTo(schedule, create);
        List<MeetingCreateInfo> made = StandInServer.get().kept(MeetingCreateInfo.class);
        MeetingCreateInfo sent = made.get(made.size() - 1);
        assertEquals("季度总结会", input(sent, "title", new TextCtrlData()).getValue());
        assertEquals("20004", input(sent, "members", new UserCtrlData()).getValues().get(0).getUid());
        AttachmentCtrlData files = input(sent, "attachment", new AttachmentCtrlData());
        assertEquals(2, files.getValues().size());
        assertTrue(files.getValues().get(0).getOriginalUrl().startsWith("https://"));

        // 赵六, taking part, sees both on its detail; 白板.png tapped, the picture viewer opens on it
        MeetDetailActivity his = openAs("13800000004", "季度总结会", open(schedule, "季度总结会"), schedule, mine);
        row(his, "会场.png");
        WorkBenchApps.tap(row(his, "白板.png"));
        ShowImageActivity viewer = AppStart.next(his);
        ViewPager pages = viewer.findViewById(R.id.show_image_pageview);
        List<AttachmentVO> shown = (List<AttachmentVO>) viewer.getIntent().getSerializableExtra("urls");
        assertEquals("白板.png", shown.get(pages.getCurrentItem()).getName());
        // the page in view shows the picture over the phone's width and most of its height
        View page = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            page = pages.getChildAt(i).getLeft() == pages.getScrollX() ? pages.getChildAt(i) : page;
        }
        View picture = AppStart.seen(page.findViewById(R.id.show_goods_image));
        View screen = viewer.getWindow().getDecorView();
        assertEquals(screen.getWidth(), picture.getWidth());
        assertTrue(picture.getHeight() > screen.getHeight() * 3 / 4);

        // held: 保存到网盘 into his 我的文件; the folder picker, opened again, lists the picture there at its size
        saveToDisk(picture);
        com.belrebex.qoffice.biz.im.ChatSaveToDiskJobTest.saveHere(viewer);
        saveToDisk(picture);
        Activity listed = AppStart.next(viewer);
        assertEquals(4898, new File(png("白板.png")).length()); // 4.8K
        AppStart.seen(WorkBenchApps.withText(listed, "4.8K"));
    }

    /** The picture held on the viewer, and 保存到网盘 taken from its menu. */
    public static void saveToDisk(View picture) {
        long down = android.os.SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        AppStart.pause(800); // held
        picture.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        com.belrebex.qoffice.biz.im.MessagingJobTest.menuItem("保存到网盘");
    }

    @Test
    public void meetingCarriesAFileFromTheDisk() throws Exception {
        MainActivity mine = AppStart.loginToMain();
        CloudDiskJobTest.onTheDisk(mine, "议程.txt", "九点开始".getBytes("UTF-8"));
        Activity schedule = schedule(mine);
        CreateMeetActivity create = newMeeting(schedule);
        titleAndPeople(create, "预算汇报会");
        // 添加附件 offers 网盘 after 照片: the file picked there is listed on the form
        WorkBenchApps.tap(row(create, create.getString(R.string.add_meet_attachment)));
        ListView from = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        assertEquals(create.getString(com.belrebex.hwm.R.string.my_disk1), from.getAdapter().getItem(1).toString());
        CloudDiskJobTest.attachFromTheDisk(create, "议程.txt");
        row(create, "议程.txt");
        WorkBenchApps.click(create, R.id.tv_save);
        WorkBenchApps.returnTo(schedule, create);
        // 赵六, taking part, reads it on his detail and opens it
        MeetDetailActivity his = openAs("13800000004", "预算汇报会", open(schedule, "预算汇报会"), schedule, mine);
        WorkBenchApps.tap(row(his, "议程.txt"));
        Activity reader = AppStart.next(his);
        // the copy the server keeps comes down and opens in the reader
        AppStart.pumpUntil(() -> WorkBenchApps.find(reader.getWindow().getDecorView(), "保存到网盘") != null
                && WorkBenchApps.texts(reader).contains("议程.txt\n"), WorkBenchApps.WAIT_MS);
    }

    /** A picture of the user's own of that name, as the picture picker hands it back: its path. */
    public static String png(String name) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getAbsolutePath();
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
    public void meetingOpensFromTheScheduleForSignInAndMinutes() throws Exception {
        Activity schedule = schedule();
        CreateMeetActivity create = newMeeting(schedule);
        titleAndPeople(create, "华东区销售季度复盘");

        // the place typed in the place picker (no room is free), and the meeting's content
        WorkBenchApps.tap(row(create, create.getString(R.string.meet_invite_address_hint)));
        ChooseRoomActivity picker = AppStart.next(create);
        View address = null;
        for (View field : WorkBenchApps.all(picker.getWindow().getDecorView(), R.id.address_et)) {
            address = field.isShown() ? field : address;
        }
        WorkBenchApps.type(address, "市场部东侧洽谈室");
        WorkBenchApps.click(picker, R.id.right_tv);
        WorkBenchApps.returnTo(create, picker);
        row(create, "市场部东侧洽谈室");
        ((RecyclerView) create.findViewById(R.id.rv_list)).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        String begins = WorkBenchApps.texts(create.findViewById(R.id.start_time_layout));
        row(create, "会议内容");
        WorkBenchApps.type(WorkBenchApps.field(create, "请输入会议内容"), "回顾第四季度各区销售");
        WorkBenchApps.click(create, R.id.tv_save);
        WorkBenchApps.returnTo(schedule, create);

        // the meeting on the schedule's day, tapped: its detail shows its title, time, place, people and content
        MeetDetailActivity detail = open(schedule, "华东区销售季度复盘");
        WorkBenchApps.withText(detail, "华东区销售季度复盘");
        assertEquals(begins, WorkBenchApps.texts(detail.findViewById(R.id.start_time_layout)));
        // its start read as the day it is on, then the time
        List<MeetingCreateInfo> made = StandInServer.get().kept(MeetingCreateInfo.class);
        long begin = input(made.get(made.size() - 1), "startEndTime", new TimeBeginEndCtrlData()).getBeginTime();
        assertTrue(begins, begins.startsWith(new java.text.SimpleDateFormat("MM月dd日 ").format(begin)));
        row(detail, "市场部东侧洽谈室");
        row(detail, "回顾第四季度各区销售");
        WorkBenchApps.tap(row(detail, detail.getString(R.string.meeting_meet_member)));
        Activity people = AppStart.next(detail);
        WorkBenchApps.withText(people, "赵六");
        AppStart.back(people, detail);

        // sign-in opened with a number code: the code the service gave shows
        row(detail, detail.getString(R.string.meet_sign_2));
        WorkBenchApps.click(detail, R.id.open_sign_tv);
        WorkBenchApps.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 1);
        AppStart.pumpUntil(() -> code(detail).length() == 4, WorkBenchApps.WAIT_MS);

        // minutes written by the meeting's creator with two photos of his, read back from the detail's minutes row
        WorkBenchApps.tap(row(detail, detail.getString(R.string.meet_minutes_add)));
        CommentActivity minutes = AppStart.next(detail);
        WorkBenchApps.type(minutes, R.id.contentEdit, "决定下周上线");
        WorkBenchApps.click(minutes, R.id.btn_picture);
        shadowOf(minutes).receiveResult(shadowOf(minutes).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bitmapUrls", new String[]{png("会场.png"), png("白板.png")}));
        WorkBenchApps.click(minutes, R.id.btn_complete);
        WorkBenchApps.returnTo(detail, minutes);
        WorkBenchApps.tap(row(detail, detail.getString(R.string.meet_minutes)));
        MeetMinutesDetailActivity read = AppStart.next(detail);
        WorkBenchApps.withText(read, "决定下周上线");
        WorkBenchApps.withText(read, "会场.png");
        WorkBenchApps.withText(read, "白板.png");
    }

    /** The schedule app opened from the work bench. */
    public static Activity schedule(MainActivity main) {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        return WorkBenchApps.openApp(main, "日程");
    }

    /** The meeting of that title on the schedule's day (the day's list scrolled to it), tapped: its detail. */
    private static MeetDetailActivity open(Activity schedule, String title) {
        ListView day = schedule.findViewById(R.id.lv_workbench);
        // tapped where it shows the title now: a newer day list, come since, may have moved it to another row
        View row = dayRow(schedule, title);
        day.performItemClick(AppStart.seen(row), day.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return AppStart.next(schedule);
    }

    /** The row of the schedule's day showing the meeting of that title, the day's list scrolled to it. */
    private static View dayRow(Activity schedule, String title) {
        ListView day = schedule.findViewById(R.id.lv_workbench);
        View[] shown = new View[1];
        AppStart.pumpUntil(() -> {
            for (int i = 0; shown[0] == null && i < day.getCount(); i++) {
                day.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                shown[0] = WorkBenchApps.withText(day, title);
            }
            return shown[0] != null;
        }, WorkBenchApps.WAIT_MS);
        View row = shown[0];
        while (row.getParent() != day) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The schedule's meeting tab: its list of the user's meetings. */
    public static RecyclerView meetings(Activity schedule) {
        WorkBenchApps.tab(schedule, R.id.tab_layout_schedule, 1);
        View meetings = null;
        for (Fragment page : ((FragmentActivity) schedule).getSupportFragmentManager().getFragments()) {
            meetings = page instanceof MeetingListFragment ? page.getView() : meetings;
        }
        return meetings.findViewById(com.belrebex.hwm.R.id.recycler_view);
    }

    /** Sign-in opened on a meeting's detail with a QR code: what the code shows, read from its picture as a camera does. */
    private static String openSignInByQrCode(MeetDetailActivity detail) throws Exception {
        row(detail, detail.getString(R.string.meet_sign_2));
        WorkBenchApps.click(detail, R.id.open_sign_tv);
        WorkBenchApps.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 0);
        ImageView[] qr = new ImageView[1];
        AppStart.pumpUntil(() -> {
            for (View shown : WorkBenchApps.all(detail.getWindow().getDecorView(), R.id.qr_code_iv)) {
                qr[0] = shown.isShown() && ((ImageView) shown).getDrawable() != null ? (ImageView) shown : qr[0];
            }
            return qr[0] != null;
        }, WorkBenchApps.WAIT_MS);
        Bitmap picture = ((BitmapDrawable) qr[0].getDrawable()).getBitmap();
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
    }

    @Test
    public void meetingsShowToTheirPeopleWithTheirMaker() throws Exception {
        MainActivity mine = AppStart.loginToMain();
        Activity schedule = schedule(mine);
        CreateMeetActivity create = newMeeting(schedule);
        titleAndPeople(create, "预算评审");
        WorkBenchApps.click(create, R.id.tv_save);
        WorkBenchApps.returnTo(schedule, create);
        create = newMeeting(schedule);
        titleAndPeople(create, "项目立项会", "技术部/王五");
        WorkBenchApps.click(create, R.id.tv_save);
        WorkBenchApps.returnTo(schedule, create);
        MeetDetailActivity opened = open(schedule, "预算评审");
        String signCode = openSignInByQrCode(opened);
        AppStart.back(opened, schedule);

        // 赵六's meetings (张三's screens closed): the one he takes part in, not the other; made by 张三, so
        // he adds no minutes to it and has no sign-in to open
        AppStart.back(schedule, mine);
        mine.finish();
        AppStart.leave(mine);
        MainActivity hisMain = AppStart.loginToMain("13800000004", AppStart.PASSWORD);
        Activity his = schedule(hisMain);
        RecyclerView list = meetings(his);
        row(list, "预算评审");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, WorkBenchApps.withText(list, "项目立项会"));
        }
        WorkBenchApps.tap(row(list, "预算评审"));
        MeetDetailActivity detail = AppStart.next(his);
        row(detail, "预算评审");
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, WorkBenchApps.withText(rows, detail.getString(R.string.meet_minutes_add)));
        assertEquals(null, WorkBenchApps.withText(rows, detail.getString(R.string.meet_sign_2)));

        // 赵六 scans the sign-in code with the work bench's 扫一扫 and is told he signed in now; 张三, signed in
        // again, sees sign-in open with himself and 赵六 signed in, and can close it
        AppStart.back(detail, his);
        AppStart.back(his, hisMain);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrcodeActivity scan = WorkBenchApps.openApp(hisMain, "扫一扫");
        BarcodeCallback camera = ReflectionHelpers.getField(scan, "callback");
        long scanned = System.currentTimeMillis();
        camera.barcodeResult(new BarcodeResult(new Result(signCode, null, null, BarcodeFormat.QR_CODE), null));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof MeetSignStatusDialog, WorkBenchApps.WAIT_MS);
        String told = WorkBenchApps.texts(ShadowDialog.getLatestDialog().findViewById(R.id.sign_time_tv));
        assertTrue(told, told.equals(TimeUtils.formatToChineseDate(scanned))
                || told.equals(TimeUtils.formatToChineseDate(System.currentTimeMillis())));
        AppStart.leave(scan);
        hisMain.finish();
        AppStart.leave(hisMain);
        MainActivity mainAgain = AppStart.loginToMain();
        Activity mineAgain = schedule(mainAgain);
        WorkBenchApps.tap(row(meetings(mineAgain), "预算评审"));
        MeetDetailActivity again = AppStart.next(mineAgain);
        row(again, again.getString(R.string.meet_sign_count_detail, 2));
        WorkBenchApps.click(again, R.id.sign_status_layout);
        Activity signs = AppStart.next(again);
        WorkBenchApps.withText(signs, again.getString(R.string.sign_num, 2));
        WorkBenchApps.withText(signs, again.getString(R.string.unsign_num, 0));
        assertEquals("关闭签到", WorkBenchApps.texts(signs.findViewById(R.id.right_tv)));

        // closed and confirmed: the detail opened again shows sign-in closed with its two signers, and a later
        // scan of the code is told 签到已关闭
        WorkBenchApps.click(signs, R.id.right_tv);
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.withText(signs, "签到已关闭");
        AppStart.back(signs, again);
        AppStart.back(again, mineAgain);
        WorkBenchApps.tap(row(meetings(mineAgain), "预算评审"));
        MeetDetailActivity closed = AppStart.next(mineAgain);
        row(closed, closed.getString(R.string.meet_sign_closed));
        row(closed, closed.getString(R.string.meet_sign_count_detail, 2));
        AppStart.back(closed, mineAgain);
        AppStart.back(mineAgain, mainAgain);
        ShadowToast.reset();
        QrcodeActivity late = WorkBenchApps.openApp(mainAgain, "扫一扫");
        ReflectionHelpers.<BarcodeCallback>getField(late, "callback")
                .barcodeResult(new BarcodeResult(new Result(signCode, null, null, BarcodeFormat.QR_CODE), null));
        WorkBenchApps.toast("签到已关闭");
    }

    /** 张三's meeting of that title with the people picked, saved, opened from the schedule's day. */
    private static MeetDetailActivity made(Activity schedule, String title, String... people) {
        CreateMeetActivity create = newMeeting(schedule);
        titleAndPeople(create, title, people);
        WorkBenchApps.click(create, R.id.tv_save);
        WorkBenchApps.returnTo(schedule, create);
        return open(schedule, title);
    }

    /** The screens left and the app left, another person (their phone) logged in: that meeting opened from their meetings tab. */
    private static MeetDetailActivity openAs(String phone, String title, Activity detail, Activity schedule, MainActivity main) {
        AppStart.back(detail, schedule);
        AppStart.back(schedule, main);
        main.finish();
        AppStart.leave(main);
        Activity theirs = schedule(AppStart.loginToMain(phone, AppStart.PASSWORD));
        WorkBenchApps.tap(row(meetings(theirs), title));
        return AppStart.next(theirs);
    }

    /** A button of the detail's bottom bar, as a phone (360x640 dp) shows it: wholly on the screen, with a size; tapped. */
    private static void bar(Activity detail, int id) {
        View button = detail.findViewById(id);
        AppStart.pumpUntil(() -> button.isShown() && button.isEnabled(), WorkBenchApps.WAIT_MS);
        Rect seen = new Rect();
        assertTrue(WorkBenchApps.texts(button), button.getGlobalVisibleRect(seen) && seen.height() > 0
                && seen.width() == button.getWidth() && seen.height() == button.getHeight());
        WorkBenchApps.click(button);
    }

    /** The number code shown on the detail's sign row, as a user sees it. */
    private static String code(Activity detail) {
        return WorkBenchApps.texts(detail.findViewById(R.id.number_code_tv));
    }

    /** The code typed into the sign-in dialog's four boxes, a digit each. */
    public static void typeCode(Dialog dialog, String code) {
        int[] boxes = {R.id.code_1_et, R.id.code_2_et, R.id.code_3_et, R.id.code_4_et};
        for (int i = 0; i < boxes.length; i++) {
            WorkBenchApps.type(dialog.findViewById(boxes[i]), code.substring(i, i + 1));
        }
    }

    /** A reason typed into the bar's reason dialog, confirmed. */
    public static void reason(String reason) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WorkBenchApps.type(dialog.findViewById(R.id.editText), reason);
        WorkBenchApps.tap(dialog, com.belrebex.base.R.id.dialog_confirm);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void memberSignsInWithTheRenewedNumberCode() {
        MainActivity mine = AppStart.loginToMain();
        Activity schedule = schedule(mine);
        MeetDetailActivity detail = made(schedule, "仓储盘点协调会", "综合部/李四");
        long id = detail.getIntent().getLongExtra("meetId", 0);

        // number sign-in opened, its code renewed with the sign row's 更新: a new code shows
        row(detail, detail.getString(R.string.meet_sign_2));
        WorkBenchApps.click(detail, R.id.open_sign_tv);
        WorkBenchApps.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 1);
        AppStart.pumpUntil(() -> code(detail).length() == 4, WorkBenchApps.WAIT_MS);
        String old = code(detail);
        WorkBenchApps.click(detail, R.id.update_no_code_tv);
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        AppStart.pumpUntil(() -> code(detail).length() == 4 && !old.equals(code(detail)), WorkBenchApps.WAIT_MS);
        String renewed = code(detail);

        // 李四 taps 签到 on his detail's bar: the old code is refused, the new one signs him in
        MeetDetailActivity his = openAs("13800000002", "仓储盘点协调会", detail, schedule, mine);
        bar(his, R.id.small_sign_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        typeCode(dialog, old);
        AppStart.pumpUntil(() -> "签到码错误".equals(WorkBenchApps.texts(dialog.findViewById(R.id.sign_code_hint_tv))),
                WorkBenchApps.WAIT_MS);
        typeCode(dialog, renewed);
        WorkBenchApps.toast("签到成功");
        AppStart.pumpUntil(() -> !his.findViewById(R.id.small_sign_tv).isShown(), WorkBenchApps.WAIT_MS);
        List<String> signed = new ArrayList<>();
        for (MeetingSignMember m : (List<MeetingSignMember>) StandInServer.get().callAs(20001, MeetingInviteClient.class,
                "MeetingInvite", "getSignedUsers", id)[1]) {
            signed.add(m.getName());
        }
        assertEquals("[张三, 李四]", signed.toString());
    }

    @Test
    public void memberCommentsAndCantAttend() {
        MainActivity mine = AppStart.loginToMain();
        Activity schedule = schedule(mine);
        MeetDetailActivity detail = made(schedule, "月度安全检查会", "综合部/李四");
        long id = detail.getIntent().getLongExtra("meetId", 0);

        // 李四's comment, shown on the detail
        AppStart.back(detail, schedule);
        AppStart.back(schedule, mine);
        mine.finish();
        AppStart.leave(mine);
        MainActivity hisMain = AppStart.loginToMain("13800000002", AppStart.PASSWORD);
        Activity hisSchedule = schedule(hisMain);
        WorkBenchApps.tap(row(meetings(hisSchedule), "月度安全检查会"));
        MeetDetailActivity his = AppStart.next(hisSchedule);
        bar(his, R.id.comment_tv);
        AddCommentActivity comment = AppStart.next(his);
        WorkBenchApps.type(comment, R.id.set_content, "消防通道清单我来准备");
        WorkBenchApps.click(comment, R.id.tv_send);
        WorkBenchApps.returnTo(his, comment);
        row(his, "消防通道清单我来准备");

        // 无法参加 with its reason: his bar shows he refused; the maker's detail, as the stand-in answers it, has his reason
        bar(his, R.id.refuse_tv);
        reason("当天在外地出差");
        TextView refuse = his.findViewById(R.id.refuse_tv);
        AppStart.pumpUntil(() -> "已拒绝".equals(WorkBenchApps.texts(refuse)) && !refuse.isEnabled(), WorkBenchApps.WAIT_MS);
        MemberUser li = ((MeetingInviteInfo) StandInServer.get().callAs(20001, MeetingInviteClient.class,
                "MeetingInvite", "getMeetingInviteDetail", id)[1]).getDetail().getMembers().get(0);
        assertEquals("李四 3 当天在外地出差", li.getName() + " " + li.getStatus() + " " + li.getReply());

        // 张三, the maker, opens 参会人 on his detail: 李四 stands under 不参加
        MeetDetailActivity maker = openAs(AppStart.PHONE, "月度安全检查会", his, hisSchedule, hisMain);
        WorkBenchApps.tap(row(maker, maker.getString(R.string.meeting_meet_member)));
        Activity members = AppStart.next(maker);
        View refused = (View) WorkBenchApps.withText(members, "不参加").getParent();
        assertEquals("李四", WorkBenchApps.texts(AppStart.seen(refused.findViewById(R.id.member1_name_tv))));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void makerEditsRemindsAndCancels() throws Exception {
        MainActivity mine = AppStart.loginToMain();
        Activity schedule = schedule(mine);
        MeetDetailActivity detail = made(schedule, "季度仓储规划会", "综合部/李四");

        // 编辑: the form opened with the meeting's title, changed and saved; the detail reads back the new one
        bar(detail, R.id.edit_tv);
        AppStart.pumpUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null, WorkBenchApps.WAIT_MS);
        CreateMeetActivity edit = AppStart.next(detail);
        assertEquals("季度仓储规划会", WorkBenchApps.texts(WorkBenchApps.field(edit, "请输入会议主题")));
        WorkBenchApps.type(WorkBenchApps.field(edit, "请输入会议主题"), "季度仓储规划复盘会");
        WorkBenchApps.click(edit, R.id.tv_save);
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.returnTo(detail, edit);
        row(detail, "季度仓储规划复盘会");

        // 强提醒 to 李四, picked: he is told, by a message in the work bench's box
        bar(detail, R.id.force_remind_tv);
        ForceRemindActivity remind = AppStart.next(detail);
        for (String seen : new String[] {"强提醒", "应用内提醒", "短信通知", "电话提醒"}) WorkBenchApps.withText(remind, seen);
        WorkBenchApps.tap(remind, R.id.select_member_view);
        CommonSearchActivity pick = AppStart.next(remind);
        ListView people = pick.findViewById(R.id.listview);
        WorkBenchApps.tapItem(people, people.getPositionForView(WorkBenchApps.withText(pick, "李四")));
        WorkBenchApps.click(pick, R.id.btn_confirm);
        WorkBenchApps.returnTo(remind, pick);
        WorkBenchApps.click(remind, R.id.right_tv);
        WorkBenchApps.toast("已发送提醒");
        WorkBenchApps.returnTo(detail, remind);
        List<OfflineMsgRecord> box = (List<OfflineMsgRecord>) StandInServer.get().callAs(20002, OfflineMsgClient.class,
                "OfflineMsg", "getBusinessMsgs", new ArrayList<>(Collections.singletonList("10107")), 0L, 20)[1];
        ImMessage told = new ImMessage();
        PackData.string2Struct(box.get(0).getMessage(), told);
        assertEquals("季度仓储规划复盘会：强提醒将以电话方式通知", new String(told.getMessage(), "UTF-8"));

        // 取消 with its reason: the detail shows it cancelled and its bar no longer edits, cancels or reminds;
        // the day's list shows it cancelled
        bar(detail, R.id.cancel_tv);
        reason("场地检修");
        WorkBenchApps.withText(detail, "会议已取消");
        assertFalse(detail.findViewById(R.id.edit_tv).isEnabled() || detail.findViewById(R.id.cancel_tv).isEnabled()
                || detail.findViewById(R.id.force_remind_tv).isEnabled());
        detail.onBackPressed();
        WorkBenchApps.returnTo(schedule, detail);
        AppStart.backTo(schedule, detail);
        // (the day's list, which the result read again, opened anew on today: the meeting's day tapped, it shows
        // its kept copy, then the servers')
        AppStart.back(schedule, mine);
        Activity again = schedule(mine);
        List<MeetingCreateInfo> sent = StandInServer.get().kept(MeetingCreateInfo.class);
        tapDay(again, input(sent.get(sent.size() - 1), "startEndTime", new TimeBeginEndCtrlData()).getBeginTime());
        AppStart.pumpUntil(() -> WorkBenchApps.withText(dayRow(again, "季度仓储规划复盘会"), "已取消") != null, WorkBenchApps.WAIT_MS);
    }

    /** The day of that time tapped in the schedule's calendar (a page on when it is in the next week), on its day row. */
    private static void tapDay(Activity schedule, long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        ViewPager weeks = schedule.findViewById(R.id.calendar_viewpager);
        if (day.get(Calendar.DAY_OF_WEEK) < Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            weeks.setCurrentItem(weeks.getCurrentItem() + 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View week = null;
        for (int i = 0; i < weeks.getChildCount(); i++) {
            week = weeks.getChildAt(i).getLeft() == weeks.getScrollX() ? weeks.getChildAt(i) : week;
        }
        // weeks start on Sunday, after the 全天 column (40dp); the day row is 48dp high
        float density = schedule.getResources().getDisplayMetrics().density;
        float width = (week.getWidth() - 40 * density) / 7;
        float x = 40 * density + (day.get(Calendar.DAY_OF_WEEK) - 1) * width + width / 2;
        AppStart.seen(week).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 24 * density, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 24 * density, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
