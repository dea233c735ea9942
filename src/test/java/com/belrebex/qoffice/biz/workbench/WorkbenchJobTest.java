package com.belrebex.qoffice.biz.workbench;

import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.widget.edittext.EditTextLine;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.orgadmin.AdminCacheInfo;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareDetail;
import com.belrebex.protocol.teamremind.TeamRemindDetail;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.meeting.MeetingJobTest;
import com.belrebex.qoffice.biz.meetingroom.AddRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.ManagerDevicesActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.OrderRoomActivity;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskJobTest;
import com.belrebex.qoffice.biz.meetingroom.RoomIndexActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomUtils;
import com.belrebex.qoffice.biz.task.addtask.AddTaskActivity;
import com.belrebex.qoffice.biz.task.tasklist.TaskListActivity;
import com.belrebex.qoffice.biz.visitor.VisitorJobTest;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetNeedActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.main.NoticeListFragment;
import com.belrebex.qoffice.biz.workbench.main.RemindListFragment;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamActivity;
import com.belrebex.protocol.teamschedule.TeamDataDetail;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.biz.workbench.newremind.RemindHistoryListActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * The work bench jobs from the main screen against the servers' stand-in: the work bench tab lists
 * the org's apps and opens one; schedules are made on the schedule app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchJobTest {

    private static final long WAIT = 30_000;

    /** A tap, then the main looper run, as the app's click guard lets the next tap through only then. */
    static void click(View view) {
        WorkBenchApps.click(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the view, or on the nearest one around it that takes taps. */
    private static void tap(View view) {
        AppStart.seen(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Logged in, the work bench tab shown, the app of that name tapped: the screen it opens. */
    private static <T extends Activity> T openApp(String name) {
        return openApp(AppStart.loginToMain(), name);
    }

    public static <T extends Activity> T openApp(MainActivity main, String name) {
        // the schedule asks for the location (its weather line) and the phone's calendar: allowed
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        View screen = main.getWindow().getDecorView();
        View[] item = new View[1];
        BooleanSupplier shown = () -> {
            screen.requestLayout();
            return (item[0] = withText(screen, name)) != null;
        };
        click(main.findViewById(R.id.tab_agenda));
        try {
            AppStart.pumpUntil(shown, 10_000);
        } catch (AssertionError notYet) {
            // the list as it came first: the user goes to another tab and back for it again
            click(main.findViewById(R.id.tab_message));
            click(main.findViewById(R.id.tab_agenda));
            AppStart.pumpUntil(shown, WAIT);
        }
        tap(item[0]);
        return AppStart.next(AppStart.next(main));
    }

    /** The schedule app's add button, then the kind chosen in its list (会议, 提醒, 团队通知, 日程). */
    private static <T extends Activity> T add(Activity schedule, int kind) {
        click(schedule.findViewById(R.id.fab_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dialog_list);
        WorkBenchApps.tapItem(list, kind);
        return AppStart.next(schedule);
    }

    /** The tab lists the org's apps, each with its icon from the file server (48 px); the schedule's opens it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the icon's picture decoded as on a device
    public void workbenchTabOpensTheScheduleApp() {
        MainActivity main = AppStart.loginToMain();
        click(main.findViewById(R.id.tab_agenda));
        View name = WorkBenchApps.withText(main, "日程");
        SimpleDraweeView icon = ((View) name.getParent()).findViewById(R.id.sdv_icon);
        AppStart.pumpUntil(() -> WorkBenchApps.picture(icon) != null && WorkBenchApps.picture(icon).getWidth() == 48, WAIT);
        assertEquals(ScheduleActivity.class, openApp(main, "日程").getClass());
    }

    @Test
    public void scheduleIsMadeOnItsScreen() {
        earlyMorning();
        Activity schedule = openApp("日程");
        CreateOrEditCalendarActivity create = add(schedule, 3);
        WorkBenchApps.type(create, R.id.content_et, "周会准备");
        todayFromTenToEleven(create);
        String start = WorkBenchApps.texts(create.findViewById(R.id.start_time_tv));
        String end = WorkBenchApps.texts(create.findViewById(R.id.end_time_tv));
        click(create.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(schedule, create);
        // on the schedule's list for its day (the one the form opened on), from its start to its end
        ListView day = schedule.findViewById(R.id.lv_workbench);
        View listed = WorkBenchApps.withText(schedule, "周会准备");
        while (listed.getParent() != day) {
            listed = (View) listed.getParent();
        }
        String row = WorkBenchApps.texts(listed);
        assertTrue(row, row.startsWith(start + " | " + schedule.getString(R.string.workbench_end_time, end)));

        // tapped: its detail as kept, with its time of making; deleted from its more menu, it leaves the day's list
        int at = day.getPositionForView(listed);
        WorkBenchApps.tapItem(day, at);
        CalendarDetailActivity detail = AppStart.next(schedule);
        View made = detail.findViewById(R.id.publish_time_tv);
        AppStart.pumpUntil(() -> WorkBenchApps.texts(made).matches(detail.getString(R.string.publish_time, "(?!1970).*\\d\\d:\\d\\d")), WAIT);
        assertEquals("10:00 - 11:00", WorkBenchApps.texts(detail.findViewById(R.id.time_period_tv)));
        // a remark written there is kept: reopened, the detail reads it back
        WorkBenchApps.type(detail, R.id.remark_et, "带上周报");
        detail.onBackPressed();
        WorkBenchApps.returnTo(schedule, detail);
        WorkBenchApps.tapItem(day, at);
        CalendarDetailActivity remarked = AppStart.next(schedule);
        // the detail as the server answers it
        AppStart.pumpUntil(() -> "带上周报".equals(WorkBenchApps.texts(remarked.findViewById(R.id.remark_et))), WAIT);
        AppStart.back(remarked, schedule);
        WorkBenchApps.tapItem(day, at);
        CalendarDetailActivity deleted = AppStart.next(schedule);
        click(deleted.findViewById(R.id.more_fi));
        tap(withText(shadowOf(deleted.getApplication()).getLatestPopupWindow().getContentView(), deleted.getString(com.belrebex.hwm.R.string.delete)));
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        WorkBenchApps.returnTo(schedule, deleted);
        AppStart.pumpUntil(() -> withText(schedule.getWindow().getDecorView(), "周会准备") == null, WAIT);
    }

    /**
     * 赵六, one of a schedule's people, turns his own reminder of it over from its detail's menu: logged in again, the menu
     * offers the other. His work bench lacks 会议室, whose range leaves him out.
     */
    @Test
    public void scheduleReminderTurnedOverByAMemberIsKept() {
        earlyMorning();
        MainActivity mine = AppStart.loginToMain();
        Activity schedule = openApp(mine, "日程");
        CreateOrEditCalendarActivity create = add(schedule, 3);
        WorkBenchApps.type(create, R.id.content_et, "季度复盘");
        todayFromTenToEleven(create);
        click(create.findViewById(R.id.hide_tv));
        click(create.findViewById(R.id.select_member_view));
        PickersJobTest.pick(create, "市场部/赵六");
        click(create.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(schedule, create);
        leave(schedule, mine);
        String[] labels = new String[1];
        for (int time = 0; time < 2; time++) {
            MainActivity hisMain = AppStart.loginToMain("13800000004", "123456");
            // 会议室's range (综合部, 技术部, 王五: 李四 of 综合部 opens it in roomsAreFilteredByHowManyTheyHold)
            // leaves him, of 市场部, out: his work bench lists 日程 but no 会议室
            click(hisMain.findViewById(R.id.tab_agenda));
            withText(hisMain, "日程");
            assertEquals(null, withText(hisMain.getWindow().getDecorView(), "会议室"));
            Activity his = openApp(hisMain, "日程");
            AppStart.pumpUntil(() -> withText(his.getWindow().getDecorView(), "季度复盘") != null, WAIT);
            ListView day = his.findViewById(R.id.lv_workbench);
            View listed = withText(his, "季度复盘");
            while (listed.getParent() != day) {
                listed = (View) listed.getParent();
            }
            WorkBenchApps.tapItem(day, day.getPositionForView(listed));
            CalendarDetailActivity detail = AppStart.next(his);
            AppStart.pumpUntil(() -> AppStart.canSee(detail.findViewById(R.id.more_fi)), WAIT);
            // the detail as the server answers it, after the phone's copy: no view tells the two apart (the
            // phone's holds the turn-over answered below), so only a pause lets a server that lost it show it
            AppStart.pause(1_500);
            click(detail.findViewById(R.id.more_fi));
            View menu = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
            View remind = withText(menu, detail.getString(R.string.remind_meetinvite)) != null
                    ? withText(menu, detail.getString(R.string.remind_meetinvite)) : withText(menu, detail.getString(R.string.no_remind_meetinvite));
            if (time == 1) {
                assertTrue(WorkBenchApps.texts(menu), !labels[0].equals(WorkBenchApps.texts(remind)));
            }
            labels[0] = WorkBenchApps.texts(remind);
            View rows = detail.findViewById(R.id.remind_time_layout);
            String before = WorkBenchApps.texts(rows);
            tap(remind);
            // left only once the server has taken it: the detail's reminder rows show it turned over
            AppStart.pumpUntil(() -> AppStart.canSee(rows) && !before.equals(WorkBenchApps.texts(rows)), WAIT);
            leave(detail, his, hisMain);
        }
    }

    /**
     * The test's time zone is one where it is now about four in the morning: the form refuses a start
     * already past, and 10:00 to 11:00 today is still to come there at any hour of the test's run.
     */
    public static void earlyMorning() {
        int off = Math.floorMod(4 - LocalTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", off)));
    }

    /** The schedule's start and end turned on the form's wheels to 10:00 and 11:00 today, the day the list shows. */
    public static void todayFromTenToEleven(CreateOrEditCalendarActivity create) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 0);
        for (int id : new int[]{R.id.start_time_layout, R.id.end_time_layout}) {
            click(create.findViewById(id));
            TimePickerDialog wheels = (TimePickerDialog) ShadowDialog.getLatestDialog();
            wheels.setSelectedTime(at.getTimeInMillis());
            click(wheels.findViewById(R.id.btnConfirm));
            at.add(Calendar.HOUR_OF_DAY, 1);
        }
    }

    /** The form's start (start_time_layout) turned on its wheels to that time and confirmed. */
    public static void startAt(Activity form, long time) {
        click(form.findViewById(R.id.start_time_layout));
        TimePickerDialog wheels = (TimePickerDialog) ShadowDialog.getLatestDialog();
        wheels.setSelectedTime(time);
        click(wheels.findViewById(R.id.btnConfirm));
    }

    @Test
    public void scheduleWithoutContentIsRefused() {
        CreateOrEditCalendarActivity create = add(openApp("日程"), 3);
        int sent = StandInServer.get().kept(ScheduleShareDetail.class).size();
        click(create.findViewById(R.id.right_tv));
        AppStart.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null, WAIT);
        assertEquals(create.getString(R.string.calendar_content_check), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, StandInServer.get().kept(ScheduleShareDetail.class).size());
        assertFalse(create.isFinishing());
    }

    @Test
    public void scheduleEndingBeforeItsStartIsRefused() {
        CreateOrEditCalendarActivity create = add(openApp("日程"), 3);
        WorkBenchApps.type(create, R.id.content_et, "周会准备");
        // the start turned an hour on: the one the screen opened with (the next full hour) may be under a minute away
        long start = ((CalendarVo) create.getIntent().getSerializableExtra("calendarVo")).getBeginTime() + 3_600_000;
        startAt(create, start);
        click(create.findViewById(R.id.end_time_layout));
        TimePickerDialog end = (TimePickerDialog) ShadowDialog.getLatestDialog();
        String shownEnd = ((TextView) AppStart.seen(create.findViewById(R.id.end_time_tv))).getText().toString();
        // the wheels turned to a minute before that start
        end.setSelectedTime(start - 60_000);
        click(end.findViewById(R.id.btnConfirm));
        assertEquals(create.getString(R.string.end_time_smaller), ShadowToast.getTextOfLatestToast());
        assertEquals(shownEnd, WorkBenchApps.texts(create.findViewById(R.id.end_time_tv)));
    }

    static <T> T last(Class<T> type) {
        List<T> kept = StandInServer.get().kept(type);
        assertFalse(type.getSimpleName() + " sent", kept.isEmpty());
        return kept.get(kept.size() - 1);
    }

    @Test
    public void reminderIsSetOnItsScreen() {
        Activity schedule = openApp("日程");
        CreateOrEditNewRemindActivity create = add(schedule, 1);
        for (int id : new int[] {R.id.add_attach_tv, R.id.hide_tv, R.id.member_tag_tv}) AppStart.seen(create.findViewById(id));
        // its top bar: 返回, 创建提醒 and 完成 on one line, above 添加附件
        int[] back = new int[2], title = new int[2], done = new int[2], attach = new int[2];
        View backView = AppStart.seen(withText(create, create.getString(R.string.contacts_back)));
        backView.getLocationInWindow(back);
        AppStart.seen(withText(create, create.getString(R.string.remind_create))).getLocationInWindow(title);
        AppStart.seen(withText(create, create.getString(R.string.complete))).getLocationInWindow(done);
        create.findViewById(R.id.add_attach_tv).getLocationInWindow(attach);
        int bar = back[1] + backView.getHeight();
        assertTrue(back[1] <= title[1] && title[1] < bar && back[1] == done[1] && bar <= attach[1]);
        WorkBenchApps.type(create, R.id.content_et, "交周报");
        click(create.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(schedule, create);
        TeamRemindDetail sent = last(TeamRemindDetail.class);
        assertEquals("交周报", sent.getContent());
        assertEquals(5, sent.getType());

        // a second one is kept too: both on the reminder tab
        CreateOrEditNewRemindActivity second = add(schedule, 1);
        WorkBenchApps.type(second, R.id.content_et, "整理报销单");
        click(second.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(schedule, second);
        View list = reminders(schedule);
        AppStart.pumpUntil(() -> withText(list, "交周报") != null && withText(list, "整理报销单") != null, WAIT);
        // the first deleted from its detail: it leaves the tab
        tap(withText(list, "交周报"));
        delete(schedule, AppStart.next(schedule));
        AppStart.pumpUntil(() -> withText(list, "交周报") == null, WAIT);
        // left, so the 日程 tab's reload still on its way lands on no screen of the next test's app
        leave(schedule);
    }

    /** A reminder with a file of the user's 网盘 (添加附件, 网盘): its detail, from the reminder tab, lists it. */
    @Test
    public void reminderCarriesAFileFromTheDisk() throws Exception {
        MainActivity main = AppStart.loginToMain();
        CloudDiskJobTest.onTheDisk(main, "周报模板.txt", "本周完成".getBytes("UTF-8"));
        Activity schedule = openApp(main, "日程");
        CreateOrEditNewRemindActivity create = add(schedule, 1);
        WorkBenchApps.type(create, R.id.content_et, "按模板交周报");
        click(create.findViewById(R.id.add_attach_tv));
        CloudDiskJobTest.attachFromTheDisk(create, "周报模板.txt");
        withText(create, "周报模板.txt");
        click(create.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(schedule, create);
        View list = reminders(schedule);
        AppStart.pumpUntil(() -> withText(list, "按模板交周报") != null, WAIT);
        tap(withText(list, "按模板交周报"));
        Activity detail = AppStart.next(schedule);
        withText(detail, "周报模板.txt");
    }

    /** The schedule's reminder tab (提醒): its page. */
    private static View reminders(Activity schedule) {
        WorkBenchApps.tab(schedule, R.id.tab_layout_schedule, 2);
        View reminders = null;
        for (Fragment page : ((FragmentActivity) schedule).getSupportFragmentManager().getFragments()) {
            reminders = page instanceof RemindListFragment ? page.getView() : reminders;
        }
        return reminders;
    }

    /** 更多 on a reminder's or notice's detail, then 删除 and its confirmation: the detail ends back on the screen. */
    private static void delete(Activity screen, Activity detail) {
        AppStart.pumpUntil(() -> AppStart.canSee(detail.findViewById(R.id.more_fi)), WAIT); // shown once the detail has come
        click(detail.findViewById(R.id.more_fi));
        tap(withText(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView(), detail.getString(R.string.delete)));
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        WorkBenchApps.returnTo(screen, detail);
    }

    @Test
    public void reminderOfLastMonthIsInItsHistory() {
        Activity schedule = openApp("日程");
        CreateOrEditNewRemindActivity create = add(schedule, 1);
        WorkBenchApps.type(create, R.id.content_et, "交月报");
        Calendar when = Calendar.getInstance();
        when.add(Calendar.MONTH, -1);
        when.set(Calendar.DAY_OF_MONTH, 10);
        when.set(Calendar.HOUR_OF_DAY, 10);
        when.set(Calendar.MINUTE, 0);
        click(create.findViewById(R.id.remind_time_layout));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.setSelectedTime(when.getTimeInMillis());
        click(picker.findViewById(R.id.btnConfirm));
        click(create.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(schedule, create);

        // the reminder tab's header row opens the history; the month before is asked for from its foot
        View list = reminders(schedule);
        View[] row = new View[1];
        AppStart.pumpUntil(() -> (row[0] = withText(list, schedule.getString(R.string.see_history))) != null, WAIT);
        tap(row[0]);
        RemindHistoryListActivity history = AppStart.next(schedule);
        WorkBenchApps.tap(history, history.getString(R.string.remind_see_previous_month));
        WorkBenchApps.withText(history, "交月报");
    }

    /** The schedule app in its assistant view, where a team of 张三 and 赵六 is created by that name. */
    static Activity team(String name) {
        return team(AppStart.loginToMain(), name);
    }

    static Activity team(MainActivity main, String name) {
        Activity schedule = assistant(openApp(main, "日程"));
        WorkBenchApps.tap(schedule, schedule.getString(R.string.create_team));
        CreateTeamActivity create = AppStart.next(schedule);
        WorkBenchApps.type(create, R.id.team_name, name);
        click(create.findViewById(R.id.members_layout));
        PickersJobTest.pick(create, "市场部/赵六");
        click(create.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(schedule, create);
        return schedule;
    }

    /** The schedule app switched to its assistant view. */
    static Activity assistant(Activity schedule) {
        click(schedule.findViewById(R.id.view_switch));
        PopupWindow views = shadowOf(schedule.getApplication()).getLatestPopupWindow();
        tap(withText(views.getContentView(), schedule.getString(com.belrebex.hwm.R.string.wb_view_assistant)));
        AppStart.seen(schedule.findViewById(R.id.btn_next_week));
        return schedule;
    }

    @Test
    public void teamIsCreatedForTeamSchedules() {
        MainActivity main = AppStart.loginToMain();
        Activity schedule = team(main, "产品组");
        TeamDataDetail sent = last(TeamDataDetail.class);
        assertEquals("产品组", sent.getTeamName());
        assertEquals(2, sent.getMembers().size());
        WorkBenchApps.withText(schedule, "产品组");
        // 王五, not in it, doesn't see it: his assistant view offers to create a team
        leave(schedule, main);
        Activity his = assistant(openApp(AppStart.loginToMain("13800000003", "123456"), "日程"));
        AppStart.seen(WorkBenchApps.withText(his, his.getString(R.string.create_team)));
        assertEquals(null, WorkBenchApps.find(his.getWindow().getDecorView(), "产品组"));
    }


    @Test
    public void teamReminderGoesToItsMembers() {
        MainActivity mine = AppStart.loginToMain();
        Activity schedule = openApp(mine, "日程");
        CreateOrEditTeamRemindActivity create = add(schedule, 2);
        WorkBenchApps.type(create, R.id.content_et, "明早九点开会");
        click(create.findViewById(R.id.members_layout));
        PickersJobTest.pick(create, "市场部/赵六");
        click(create.findViewById(R.id.right_tv));
        AppStart.pumpUntil(create::isFinishing, WAIT);
        // the next reminder's people picker lists him under 最近接收人
        CreateOrEditTeamRemindActivity next = add(schedule, 2);
        click(next.findViewById(R.id.members_layout));
        Activity picker = AppStart.next(next);
        tap(AppStart.seen(withText(picker, picker.getString(R.string.last_receiver))));
        AppStart.pumpUntil(() -> withText(picker, "赵六") != null, WAIT);
        assertEquals(R.id.group_item_name, AppStart.seen(withText(picker, "赵六")).getId());
        leave(picker, next);

        // 赵六 (张三's screens closed) sees it from 张三 on his schedule's notice tab (通知, team reminders)
        AppStart.back(schedule, mine);
        leave(mine);
        MainActivity hisMain = AppStart.loginToMain("13800000004", "123456");
        Activity his = openApp(hisMain, "日程");
        View list = notices(his);
        String row = WorkBenchApps.texts((View) withText(list, "明早九点开会").getParent());
        assertTrue(row, row.contains("张三"));
        // opened: its members' row, no mail line
        tap(withText(list, "明早九点开会"));
        Activity notice = AppStart.next(his);
        AppStart.pumpUntil(() -> AppStart.canSee(notice.findViewById(R.id.member_status_layout)), WAIT);
        assertEquals(null, WorkBenchApps.find(notice.getWindow().getDecorView(), notice.getString(R.string.screens_my_mail)));

        // his read is counted: 张三 reads 全部已读 on it, and its members (成员) show 赵六 among those who read it
        leave(notice, his, hisMain);
        MainActivity again = AppStart.loginToMain();
        Activity mySchedule = openApp(again, "日程");
        tap(withText(notices(mySchedule), "明早九点开会"));
        Activity mineRead = AppStart.next(mySchedule);
        AppStart.pumpUntil(() -> withText(mineRead, mineRead.getString(R.string.meet_all_readed_label)) != null, WAIT);
        click(mineRead.findViewById(R.id.member_status_layout));
        Activity status = AppStart.next(mineRead);
        AppStart.seen(withText(status, status.getString(R.string.screens_w_member)));
        int[] read = new int[2], his1 = new int[2];
        AppStart.seen(withText(status, status.getString(R.string.meet_member_read))).getLocationInWindow(read);
        AppStart.seen(withText(status, "赵六")).getLocationInWindow(his1);
        assertTrue(read[1] < his1[1]);

        // deleted by 赵六, it leaves his tab
        leave(status, mineRead, mySchedule, again);
        Activity his2 = openApp(AppStart.loginToMain("13800000004", "123456"), "日程");
        View list2 = notices(his2);
        tap(withText(list2, "明早九点开会"));
        delete(his2, AppStart.next(his2));
        AppStart.pumpUntil(() -> withText(list2, "明早九点开会") == null, WAIT);
    }

    /** A team notice recalled (撤回通知) by its maker: 赵六, opening it, reads that its members can no longer see it. */
    @Test
    public void teamNoticeRecalledIsClosedToItsMembers() {
        MainActivity mine = AppStart.loginToMain();
        Activity schedule = openApp(mine, "日程");
        CreateOrEditTeamRemindActivity create = add(schedule, 2);
        WorkBenchApps.type(create, R.id.content_et, "下午三点交材料");
        click(create.findViewById(R.id.members_layout));
        PickersJobTest.pick(create, "市场部/赵六");
        click(create.findViewById(R.id.right_tv));
        AppStart.pumpUntil(create::isFinishing, WAIT);
        tap(withText(notices(schedule, "下午三点交材料"), "下午三点交材料"));
        Activity detail = AppStart.next(schedule);
        AppStart.pumpUntil(() -> AppStart.canSee(detail.findViewById(R.id.more_fi)), WAIT);
        // the menu is built at each tap from the notice as loaded: tapped again until it offers the recall
        AppStart.pumpUntil(() -> {
            click(detail.findViewById(R.id.more_fi));
            android.widget.PopupWindow menu = shadowOf(detail.getApplication()).getLatestPopupWindow();
            return menu != null && withText(menu.getContentView(), detail.getString(R.string.cancel_teamremind_2)) != null;
        }, WAIT);
        tap(withText(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView(), detail.getString(R.string.cancel_teamremind_2)));
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        // left only once the server has taken it: the recalled emblem shows
        AppStart.pumpUntil(() -> AppStart.canSee(detail.findViewById(com.belrebex.hwm.R.id.status_iv)), WAIT);
        leave(detail, schedule, mine);

        MainActivity hisMain = AppStart.loginToMain("13800000004", "123456");
        Activity his = openApp(hisMain, "日程");
        tap(withText(notices(his, "下午三点交材料"), "下午三点交材料"));
        Activity recalled = AppStart.next(his);
        WorkBenchApps.toast(his.getString(R.string.team_remind_recall_tip));
        AppStart.pumpUntil(recalled::isFinishing, WAIT);
        leave(his, hisMain);
    }

    /** The schedule's notice tab (通知, team reminders), once it lists 明早九点开会. */
    private static View notices(Activity schedule) {
        return notices(schedule, "明早九点开会");
    }

    /** The schedule's notice tab (通知, team reminders), once it lists that notice. */
    private static View notices(Activity schedule, String notice) {
        WorkBenchApps.tab(schedule, R.id.tab_layout_schedule, 3);
        View notices = null;
        for (Fragment page : ((FragmentActivity) schedule).getSupportFragmentManager().getFragments()) {
            notices = page instanceof NoticeListFragment ? page.getView() : notices;
        }
        View list = notices;
        AppStart.pumpUntil(() -> withText(list, notice) != null, WAIT);
        return list;
    }

    @Test
    public void taskIsCreatedWithADeadline() throws Exception {
        TaskListActivity list = openApp("任务");
        click(list.findViewById(R.id.action_add));
        AddTaskActivity add = AppStart.next(list);
        WorkBenchApps.type(add, R.id.edit_task, "整理会议纪要");
        click(add.findViewById(R.id.rl_deadline));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        String day = WorkBenchApps.texts(add.findViewById(R.id.tv_deadline));
        click(add.findViewById(R.id.tv_finish));
        WorkBenchApps.returnTo(list, add);
        // on the list with its deadline, the end of the day picked, as the list shows times
        long deadline = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").parse(day + " 23:59").getTime();
        View row = (View) WorkBenchApps.withText(list, "整理会议纪要").getParent();
        assertTrue(deadline > System.currentTimeMillis());
        assertEquals(TimeUtils.getTaskCreateTime(deadline), WorkBenchApps.texts(row.findViewById(R.id.date_tv)));
    }

    @Test
    public void roomAdminIsAddedThenRemoved() {
        MainActivity main = AppStart.loginToMain();
        roomAdmin();
        RoomIndexActivity index = openApp(main, "会议室");
        WorkBenchApps.tab(index, R.id.tab_layout, 3);
        click(index.findViewById(R.id.admin_layout));
        RoomAdminManagerActivity admins = AppStart.next(index);
        WorkBenchApps.tap(admins, admins.getString(R.string.meeting_room_add_admin));
        PickersJobTest.pick(admins, "市场部/赵六");
        View name = WorkBenchApps.withText(admins, "赵六");
        AdminCacheInfo sent = last(AdminCacheInfo.class);
        assertEquals("20004", sent.getUid());
        assertEquals(9, (int) sent.getRoles().get(0));

        click(((View) name.getParent()).findViewById(R.id.delete_btn));
        WorkBenchApps.toast(admins.getString(R.string.meeting_room_del_admin_success_toast));
        assertEquals(null, withText(admins.getWindow().getDecorView(), "赵六"));
    }

    /** 添加会议室 with a seat count of ten digits (as many as the field takes), saved: refused, the form stays. */
    @Test
    public void roomWithTooManySeatsIsNotSaved() {
        MainActivity main = AppStart.loginToMain();
        roomAdmin();
        RoomManagerActivity rooms = manager(openApp(main, "会议室"));
        android.support.v7.widget.RecyclerView list = rooms.findViewById(R.id.rv_list);
        AppStart.pumpUntil(() -> list.getChildAt(0) != null, WAIT);
        click(list.getChildAt(0));
        AddRoomActivity add = AppStart.next(rooms);
        WorkBenchApps.type(((EditTextLine) add.findViewById(R.id.name_et)).getEditText(), "大礼堂");
        WorkBenchApps.type(((EditTextLine) add.findViewById(R.id.seat_et)).getEditText(), "9999999999");
        click(add.findViewById(R.id.right_tv));
        assertFalse(add.isFinishing());
    }

    /** 办公应用's 编辑, then the menu's item (编辑常用功能, 恢复默认常用): the editor it opens, or null. */
    private static Activity common(MainActivity main, int item) {
        tap(((View) withText(main, "办公应用").getParent()).findViewById(R.id.ll_edit));
        WorkBenchApps.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), item);
        return item == 0 ? AppStart.next(main) : null;
    }

    /** The editor's app of that name: its mark (- to take it off the 工作台, + to put it on) tapped. */
    private static void mark(Activity editor, String app) {
        click(((View) withText(editor, app).getParent()).findViewById(R.id.tv_function_op));
    }

    /** 编辑常用功能 takes an app off the 工作台 and puts it back, kept; 恢复默认常用 brings the org's default back. */
    @Test
    public void commonAppsAreEditedThenTheDefaultComesBack() {
        MainActivity main = AppStart.loginToMain();
        click(main.findViewById(R.id.tab_agenda));
        View screen = main.getWindow().getDecorView();
        // the list drawn again as a frame would, after the app changed it
        java.util.function.Function<String, BooleanSupplier> gone = app -> () -> {
            screen.requestLayout();
            return withText(screen, app) == null;
        };
        withText(main, "投票");
        Activity editor = common(main, 0);
        mark(editor, "投票");
        click(editor.findViewById(R.id.right_tv));
        AppStart.back(editor, main);
        AppStart.pumpUntil(gone.apply("投票"), WAIT);
        withText(main, "公告");

        Activity again = common(main, 0);
        mark(again, "公告");
        mark(again, "投票");
        click(again.findViewById(R.id.right_tv));
        AppStart.back(again, main);
        withText(main, "投票");
        AppStart.pumpUntil(gone.apply("公告"), WAIT);

        common(main, 1);
        withText(main, "公告");
        withText(main, "投票");
    }

    /**
     * 会议室's 筛选: a 参会人数 range lists only the rooms holding that many; 重置 brings all back. Before any
     * room (the first of these tests to add one), 李四's 添加会议室 reminds the rooms' admin, 张三, by a message of the work
     * bench's box; a room 停用 in 会议室管理 is marked so on the list, naming who stopped it, and 启用 opens it again.
     */
    @Test
    public void roomsAreFilteredByHowManyTheyHold() {
        MainActivity li = AppStart.loginToMain("13800000002", AppStart.PASSWORD);
        AppStart.pumpUntil(() -> RoomUtils.getRoomAdminStatus(1001) == RoomUtils.type_have_admin, WAIT);
        RoomIndexActivity empty = openApp(li, "会议室");
        withText(empty, "暂无会议室");
        tap(withText(empty, "添加会议室"));
        WorkBenchApps.toast("发送");
        leave(empty, li);
        MainActivity main = AppStart.loginToMain();
        ListView tab = MessagingJobTest.messageTab(main);
        AppStart.pumpUntil(() -> "李四提醒你添加会议室".equals(MessagingJobTest.rowText(tab, "10107", R.id.tv_content)), WAIT);
        roomAdmin();
        RoomIndexActivity index = openApp(main, "会议室");
        RoomManagerActivity rooms = manager(index);
        android.support.v7.widget.RecyclerView list = rooms.findViewById(R.id.rv_list);
        for (String[] room : new String[][] {{"小会议室", "8"}, {"中会议室", "16"}}) {
            list.scrollToPosition(0);
            AppStart.pumpUntil(() -> list.getChildAt(0) != null, WAIT);
            click(list.getChildAt(0));
            AddRoomActivity add = AppStart.next(rooms);
            WorkBenchApps.withText(add, "添加会议室");
            WorkBenchApps.type(((EditTextLine) add.findViewById(R.id.name_et)).getEditText(), room[0]);
            WorkBenchApps.type(((EditTextLine) add.findViewById(R.id.seat_et)).getEditText(), room[1]);
            click(add.findViewById(R.id.right_tv));
            WorkBenchApps.returnTo(rooms, add);
        }
        // 小会议室 stopped: its row offers 启用
        AppStart.pumpUntil(() -> withText(list, "小会议室") != null, WAIT);
        click(roomRow(list, "小会议室").findViewById(R.id.btn_suspend));
        AppStart.pumpUntil(() -> withText(list, "小会议室") != null
                && "启用".equals(WorkBenchApps.texts(roomRow(list, "小会议室").findViewById(R.id.btn_suspend))), WAIT);
        AppStart.back(rooms, index);
        View screen = index.getWindow().getDecorView();
        withText(index, "小会议室");

        click(index.findViewById(R.id.condition_filter_layout));
        Activity filter = AppStart.next(index);
        tap(withText(filter, "11-20"));
        click(filter.findViewById(R.id.cb_filter_confirm));
        WorkBenchApps.returnTo(index, filter);
        withText(index, "中会议室");
        AppStart.pumpUntil(() -> withText(screen, "小会议室") == null, WAIT);
        // 50以上 instead: no room holds as many, and the list says so
        click(index.findViewById(R.id.condition_filter_layout));
        Activity none = AppStart.next(index);
        tap(withText(none, "11-20"));
        tap(withText(none, "50以上"));
        click(none.findViewById(R.id.cb_filter_confirm));
        WorkBenchApps.returnTo(index, none);
        withText(index, "没有符合条件的会议室");
        withText(index, "请修改筛选条件");

        click(index.findViewById(R.id.condition_filter_layout));
        Activity again = AppStart.next(index);
        click(again.findViewById(R.id.cb_filter_reset));
        click(again.findViewById(R.id.cb_filter_confirm));
        WorkBenchApps.returnTo(index, again);
        withText(index, "小会议室");
        withText(index, "中会议室");
        // 小会议室 marked 停用; the mark tapped names who stopped it; 启用 in 会议室管理 takes the mark off
        tap(roomRow(index.getWindow().getDecorView(), "小会议室").findViewById(R.id.suspend_icon));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "张三"));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        // 日程's 会议 offers no stopped room at 会议地点: 中会议室, not 小会议室
        Activity schedule = openApp(main, "日程");
        com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity meeting = MeetingJobTest.newMeeting(schedule);
        WorkBenchApps.tap(MeetingJobTest.row(meeting, meeting.getString(R.string.meet_invite_address_hint)));
        Activity places = AppStart.next(meeting);
        withText(places, "中会议室");
        assertEquals(null, withText(places.getWindow().getDecorView(), "小会议室"));
        leave(places, meeting, schedule);
        RoomManagerActivity again2 = manager(index);
        android.support.v7.widget.RecyclerView list2 = again2.findViewById(R.id.rv_list);
        AppStart.pumpUntil(() -> withText(list2, "小会议室") != null, WAIT);
        click(roomRow(list2, "小会议室").findViewById(R.id.btn_suspend));
        AppStart.pumpUntil(() -> withText(list2, "小会议室") != null
                && "停用".equals(WorkBenchApps.texts(roomRow(list2, "小会议室").findViewById(R.id.btn_suspend))), WAIT);
    }

    /** A room's row on the room list or 会议室管理 (the one holding its buttons). */
    private static View roomRow(View list, String name) {
        View row = withText(list, name);
        while (row.findViewById(R.id.btn_suspend) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void roomIsAddedAndBookedWithMeetingNeeds() throws Exception {
        MainActivity main = AppStart.loginToMain();
        roomAdmin();
        RoomIndexActivity index = openApp(main, "会议室");
        // a device the admin adds to the meeting needs (设置 tab) is listed there, and picked in the booking's needs
        WorkBenchApps.tab(index, R.id.tab_layout, 3);
        WorkBenchApps.tap(index, "会议需求");
        ManagerDevicesActivity devices = AppStart.next(index);
        WorkBenchApps.tap(devices, "添加设备");
        WorkBenchApps.type(ShadowDialog.getLatestDialog().findViewById(R.id.editText), "话筒");
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.withText(devices, "话筒");
        click(devices.findViewById(R.id.back));
        WorkBenchApps.tab(index, R.id.tab_layout, 0);
        RoomManagerActivity rooms = manager(index);
        android.support.v7.widget.RecyclerView list = rooms.findViewById(R.id.rv_list);
        // two rooms added on the manager's add row (its first); the manager lists both as the stand-in gives them back
        // the org's devices (its meeting needs) offered on the first; 话筒 picked
        addRoom(rooms, "一号会议室", false, "话筒");
        addRoom(rooms, "二号会议室", false);
        // listed last, after any other test's rooms
        AppStart.pumpUntil(() -> list.getAdapter().getItemCount() >= 3, WAIT);
        // (scrolled again as the list comes back from the server with both)
        listedLast(list, "二号会议室");
        list.scrollToPosition(list.getAdapter().getItemCount() - 2);
        AppStart.pumpUntil(() -> withText(list, "一号会议室") != null
                && WorkBenchApps.texts((View) withText(list, "一号会议室").getParent()).contains("话筒"), WAIT);
        OrderRoomActivity order = openRoom(rooms, "一号会议室");

        // tomorrow, 10:00 to 10:30 tapped on the room's day, with a subject
        TimePickerDialog day = dayPicker(order);
        day.setSelectedTime(System.currentTimeMillis() + 86_400_000L);
        click(day.findViewById(R.id.confirm_tv));
        tapSlot(order, 10, 0);
        WorkBenchApps.type(order, R.id.content_et, "季度评审");
        // 李四, 赵六 and 王五 picked as its people
        click(order.findViewById(R.id.select_member_view));
        PickersJobTest.pick(order, "综合部/李四", "市场部/赵六", "技术部/王五");
        // two photos attached (添加附件, 照片): rows wholly on the screen; the detail lists both
        click(order.findViewById(R.id.add_attach_fi));
        WorkBenchApps.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 0);
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bitmapUrls", new String[]{MeetingJobTest.png("会场布置.png"), MeetingJobTest.png("座次表.png")}));
        View photo = ((ViewGroup) order.findViewById(R.id.attach_file_layout)).getChildAt(0);
        AppStart.pumpUntil(() -> AppStart.canSee(photo), WAIT);
        Rect shown = new Rect();
        assertTrue(photo.getGlobalVisibleRect(shown) && shown.height() == photo.getHeight());

        // the meeting's needs: switched on, a remark for the room's staff
        click(order.findViewById(R.id.need_more_view));
        MeetNeedActivity need = AppStart.next(order);
        click(need.findViewById(R.id.need_sbtn));
        WorkBenchApps.tap(need, "话筒");
        WorkBenchApps.type(need, R.id.mark_et, "准备投影仪");
        click(need.findViewById(R.id.right_tv));
        assertTrue(need.isFinishing());

        click(order.findViewById(R.id.right_tv));
        AppStart.pumpUntil(order::isFinishing, WAIT);
        MeetingInviteDetail sent = last(MeetingInviteDetail.class);
        assertTrue(sent.getBmeetneed());
        assertTrue(sent.getMeetneed().getMeetselectset(), sent.getMeetneed().getMeetselectset().contains("准备投影仪"));

        // the booking on the room app's own 预订 tab: its subject and room
        WorkBenchApps.tab(index, R.id.tab_layout, 1);
        AppStart.pumpUntil(() -> withText(index.getWindow().getDecorView(), "季度评审") != null, WAIT);
        View booked = (View) withText(index.getWindow().getDecorView(), "季度评审").getParent();
        assertTrue(WorkBenchApps.texts(booked), WorkBenchApps.texts(booked).contains("一号会议室"));

        // the booked meeting's detail follows; its invitation form, opened to edit, changes the needs
        MeetRemindDetailActivity detail = AppStart.next(order);
        View edit = detail.findViewById(R.id.edit_tv);
        AppStart.pumpUntil(edit::isShown, WAIT);
        WorkBenchApps.withText(detail, "准备投影仪");
        WorkBenchApps.withText(detail, "话筒");
        assertNotNull(WorkBenchApps.withText(detail, "会场布置.png"));
        assertNotNull(WorkBenchApps.withText(detail, "座次表.png"));
        // its 成员 row, with its word and its people's count, opens their 参会人 (会议提醒)
        TextView count = detail.findViewById(R.id.member_statue_tv);
        AppStart.pumpUntil(() -> "3".contentEquals(count.getText()), WAIT);
        AppStart.seen(count);
        tap(withText(detail, detail.getString(R.string.screens_w_member)));
        Activity attending = AppStart.next(detail);
        withText(attending, attending.getString(R.string.meeting_meet_member));
        withText(attending, attending.getString(R.string.meet_remind));
        AppStart.back(attending, detail);
        // its union bar (its maker owns it) opens its panel, the business bridge page of this meeting
        tap(WorkBenchApps.withText(detail, detail.getString(R.string.screens_w_union)));
        android.webkit.WebView union = com.belrebex.qoffice.biz.bonus.BonusJobTest.webView(detail.findViewById(R.id.web_view));
        AppStart.pumpUntil(() -> AppStart.canSee(detail.findViewById(R.id.web_view)) && shadowOf(union).getLastLoadedUrl() != null, WAIT);
        String bridge = shadowOf(union).getLastLoadedUrl();
        assertTrue(bridge, bridge.contains("api/business-bridge/#/mobile/2/"));
        try (java.io.InputStream in = new java.net.URL(bridge).openStream()) {
            assertTrue(new String(org.apache.commons.io.IOUtils.toByteArray(in), java.nio.charset.StandardCharsets.UTF_8).contains("业务协同"));
        }
        click(detail.findViewById(R.id.fi_close));
        String made = WorkBenchApps.texts(detail.findViewById(R.id.publish_time_tv));
        assertTrue(made, made.matches(detail.getString(R.string.publish_time, "(?!1970).*\\d\\d:\\d\\d")));
        click(edit);
        CreateOrEditMeetActivity form = AppStart.next(detail);
        click(form.findViewById(R.id.need_more_view));
        MeetNeedActivity needs = AppStart.next(form);
        WorkBenchApps.type(needs, R.id.mark_et, "准备白板");
        click(needs.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(form, needs);
        AppStart.backTo(form, needs); // the form, uncovered, is on top again
        click(form.findViewById(R.id.right_tv));
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        // its people free then: the save goes on under its loading until the form closes
        Dialog saving = ShadowDialog.getLatestDialog();
        AppStart.pumpUntil(() -> form.isFinishing() || !saving.isShowing(), WAIT);
        assertTrue(form.isFinishing());
        WorkBenchApps.returnTo(detail, form);
        MeetingInviteDetail edited = last(MeetingInviteDetail.class);
        assertTrue(edited.getMeetneed().getMeetselectset(), edited.getMeetneed().getMeetselectset().contains("准备白板"));
        WorkBenchApps.withText(detail, "准备白板");
        // 张三 opens its sign-in with a number code: the code shows, himself signed in
        WorkBenchApps.tap(withText(detail, detail.getString(R.string.meet_sign_2)));
        WorkBenchApps.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 1);
        if (sent.getBeginTime() - System.currentTimeMillis() >= 86_400_000L) {
            click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        }
        TextView codeShown = detail.findViewById(R.id.number_code_tv);
        AppStart.pumpUntil(() -> codeShown.getText().length() == 4, WAIT);
        String code = WorkBenchApps.texts(AppStart.seen(codeShown));
        withText(detail, detail.getString(R.string.meet_sign_count_detail, 1));
        // 不再提醒 from its menu (read back below)
        click(detail.findViewById(R.id.more_fi));
        tap(withText(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView(), detail.getString(R.string.no_remind_meetinvite)));

        // its copy (复制会议邀请) put at its time, with its people, meets the conflict dialog naming them; 确定 sends it all the same
        click(detail.findViewById(R.id.more_fi));
        tap(withText(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView(), detail.getString(R.string.copy_meetinvite)));
        CreateOrEditMeetActivity copy = AppStart.next(detail);
        WorkBenchApps.type(copy, R.id.content_et, "季度评审预备会");
        startAt(copy, sent.getBeginTime());
        click(copy.findViewById(R.id.right_tv));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null, WAIT);
        assertEquals("参会人:李四、赵六、王五,时间冲突!", WorkBenchApps.texts(AppStart.seen(ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc))));
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        WorkBenchApps.returnTo(detail, copy);

        // 张三 forwards it (转发会议邀请) to 赵六, picked for a new chat: it goes as a meeting card
        click(detail.findViewById(R.id.more_fi));
        tap(withText(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView(), detail.getString(R.string.forward_meetinvite)));
        SelectChatActivity select = AppStart.next(detail);
        click(select.findViewById(R.id.create_new_chat));
        Activity people = AppStart.next(select);
        if (withText(people.getWindow().getDecorView(), "市场部") == null) {
            tap(withText(people, "示例单位"));
        }
        tap(((View) withText(people, "市场部").getParent()).findViewById(R.id.department_next));
        tap(withText(people, "赵六"));
        click(people.findViewById(R.id.btn_confirm));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        WorkBenchApps.toast("发送成功");

        // 赵六 can't attend, from his schedule's meetings (李四 has not read it): 张三's 不参加 lists him first
        leave(people, select, detail);
        // the room list on its day, 筛选's 会议时间 its time: 一号会议室, booked then, is left out, 二号会议室 listed
        WorkBenchApps.tab(index, R.id.tab_layout, 0);
        click(index.findViewById(R.id.date_filter_layout));
        TimePickerDialog onDay = (TimePickerDialog) ShadowDialog.getLatestDialog();
        onDay.setSelectedTime(sent.getBeginTime());
        click(onDay.findViewById(R.id.confirm_tv));
        // a second booking of 一号会议室 that day, 10:30 to 11:00, moved on its form to 10:00, over the
        // first: the room needs no approval, so no application conflicts and it is saved
        tap(withText(index, "一号会议室"));
        OrderRoomActivity second = AppStart.next(index);
        tapSlot(second, 10, 30);
        WorkBenchApps.type(second, R.id.content_et, "评审复盘");
        click(second.findViewById(R.id.right_tv));
        AppStart.pumpUntil(second::isFinishing, WAIT);
        MeetRemindDetailActivity secondDetail = AppStart.next(second);
        AppStart.pumpUntil(secondDetail.findViewById(R.id.edit_tv)::isShown, WAIT);
        click(secondDetail.findViewById(R.id.edit_tv));
        CreateOrEditMeetActivity moved = AppStart.next(secondDetail);
        startAt(moved, sent.getBeginTime());
        click(moved.findViewById(R.id.right_tv));
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        WorkBenchApps.returnTo(secondDetail, moved);
        WorkBenchApps.toast("修改成功");
        WorkBenchApps.withText(secondDetail, "10:00 - 11:00"); // its detail, read again, at the time it was moved to
        leave(secondDetail);
        click(index.findViewById(R.id.condition_filter_layout));
        Activity filter = AppStart.next(index);
        AppStart.pumpUntil(() -> WorkBenchApps.field(filter, "开始时间") != null, WAIT);
        for (Object[] end : new Object[][] {{"开始时间", sent.getBeginTime()}, {"结束时间", sent.getEndTime()}}) {
            tap(WorkBenchApps.field(filter, (String) end[0]));
            TimePickerDialog picked = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picked.setSelectedTime((Long) end[1]);
            click(picked.findViewById(R.id.confirm_tv));
        }
        click(filter.findViewById(R.id.cb_filter_confirm));
        WorkBenchApps.returnTo(index, filter);
        withText(index, "二号会议室");
        AppStart.pumpUntil(() -> withText(index.getWindow().getDecorView(), "一号会议室") == null, WAIT);
        leave(index, main);
        MainActivity hisMain = AppStart.loginToMain("13800000004", AppStart.PASSWORD);
        // his chat with 张三 shows the card with the meeting's subject; tapped, it opens its detail
        ListView tab = MessagingJobTest.messageTab(hisMain);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, "20001") >= 0, WAIT);
        ChatDetailActivity chat = MessagingJobTest.open(hisMain, tab, "20001");
        AppStart.pumpUntil(() -> AppStart.canSee(chat.findViewById(R.id.schedule_time)), WAIT); // the card's time, under its lines
        tap(withText(chat, "季度评审"));
        Activity redirect = AppStart.next(chat);
        AppStart.pumpUntil(() -> shadowOf(redirect).peekNextStartedActivity() != null, WAIT);
        MeetRemindDetailActivity forwarded = AppStart.next(redirect);
        WorkBenchApps.withText(forwarded, "季度评审");
        // he taps 签到: a wrong code is refused
        tap(forwarded.findViewById(R.id.big_sign_tv));
        MeetingJobTest.typeCode(ShadowDialog.getLatestDialog(), code.substring(0, 3) + (code.charAt(3) == '9' ? 0 : code.charAt(3) - '0' + 1));
        WorkBenchApps.toast("签到码错误");
        leave(forwarded, redirect, chat);
        Activity hisSchedule = MeetingJobTest.schedule(hisMain);
        MeetRemindDetailActivity his = booking(hisSchedule);
        AppStart.pumpUntil(() -> AppStart.canSee(his.findViewById(R.id.later_sign_tv)), WAIT);
        tap(his.findViewById(R.id.later_sign_tv));
        AppStart.pumpUntil(() -> AppStart.canSee(his.findViewById(R.id.refuse_tv)), WAIT);
        click(his.findViewById(R.id.refuse_tv));
        MeetingJobTest.reason("外出培训");
        AppStart.pumpUntil(() -> his.getString(R.string.refused).contentEquals(((TextView) his.findViewById(R.id.refuse_tv)).getText()), WAIT); // 已拒绝 once sent
        leave(his, hisSchedule, hisMain);
        // 李四 signs in with its code
        MainActivity liMain = AppStart.loginToMain("13800000002", AppStart.PASSWORD);
        Activity liSchedule = MeetingJobTest.schedule(liMain);
        MeetRemindDetailActivity li = booking(liSchedule);
        AppStart.pumpUntil(() -> AppStart.canSee(li.findViewById(R.id.big_sign_tv)), WAIT);
        tap(li.findViewById(R.id.big_sign_tv));
        MeetingJobTest.typeCode(ShadowDialog.getLatestDialog(), code);
        WorkBenchApps.toast("签到成功");
        leave(li, liSchedule, liMain);
        MainActivity myMain = AppStart.loginToMain();
        MeetRemindDetailActivity mine = booking(MeetingJobTest.schedule(myMain));
        withText(mine, mine.getString(R.string.meet_sign_count_detail, 2));
        // its menu, read from the servers, offers 提醒我 as he asked not to be reminded; tapped, he is reminded again
        View[] off = new View[1];
        AppStart.pumpUntil(() -> {
            click(mine.findViewById(R.id.more_fi));
            android.widget.PopupWindow menu = shadowOf(mine.getApplication()).getLatestPopupWindow();
            off[0] = withText(menu.getContentView(), mine.getString(R.string.remind_meetinvite));
            if (off[0] == null) {
                menu.dismiss(); // the phone's kept copy, until the servers' comes
            }
            return off[0] != null;
        }, WAIT);
        tap(off[0]);
        // its 签到情况: 王五, who didn't sign in, under 未签到 (with 赵六)
        click(mine.findViewById(R.id.sign_status_layout));
        Activity signs = AppStart.next(mine);
        withText(signs, signs.getString(R.string.unsign_num, 2));
        WorkBenchApps.tab(signs, R.id.tab_layout, 1);
        withText(signs, "王五");
        // the phone turned there: the screen, made again, still lists him under 未签到
        signs = ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers
                .getField(shadowOf(signs), "controller")).recreate().get();
        WorkBenchApps.tab(signs, R.id.tab_layout, 1);
        withText(signs, "王五");
        // its 返回, at the top, takes him back
        click(signs.findViewById(R.id.back));
        AppStart.back(signs, mine);
        AppStart.pumpUntil(() -> AppStart.canSee(mine.findViewById(R.id.refuse_status_layout)), WAIT);
        click(mine.findViewById(R.id.refuse_status_layout));
        Activity members = AppStart.next(mine);
        String groups = WorkBenchApps.texts(members.findViewById(R.id.content_layout));
        assertTrue(groups, groups.startsWith("不参加") && groups.indexOf("赵六") < groups.indexOf("李四"));
        // 会议提醒 there tells 王五, who neither refused nor signed in, from the work bench's box
        click(members.findViewById(R.id.right_tv));
        WorkBenchApps.toast("已提醒1人");

        // 张三 cancels it: the room app's 预订 tab marks it 已取消, and it is no 历史预订 before its end
        AppStart.back(members, mine);
        WorkBenchApps.tap(mine, R.id.cancel_tv);
        WorkBenchApps.type(ShadowDialog.getLatestDialog().findViewById(R.id.editText), "改期");
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.toast("取消成功");
        RoomIndexActivity myRooms = openApp(myMain, "会议室");
        WorkBenchApps.tab(myRooms, R.id.tab_layout, 1);
        AppStart.pumpUntil(() -> withText(myRooms.getWindow().getDecorView(), "已取消") != null
                && AppStart.canSee(withText(myRooms.getWindow().getDecorView(), "已取消")), WAIT);
        tap(withText(myRooms.getWindow().getDecorView(), "历史预订"));
        Activity history = AppStart.next(myRooms);
        AppStart.pause(1000);
        assertEquals(null, withText(history.getWindow().getDecorView(), "季度评审"));

        // deleted from its menu once cancelled: his schedule's meetings list the second booking, not it
        leave(history, myRooms);
        click(mine.findViewById(R.id.more_fi));
        tap(withText(shadowOf(mine.getApplication()).getLatestPopupWindow().getContentView(), mine.getString(R.string.delete)));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        AppStart.pumpUntil(mine::isFinishing, WAIT);
        android.support.v7.widget.RecyclerView meetings = MeetingJobTest.meetings(MeetingJobTest.schedule(myMain));
        MeetingJobTest.row(meetings, "评审复盘");
        for (int i = 0; i < meetings.getAdapter().getItemCount(); i++) {
            meetings.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(null, withText(meetings, "季度评审"));
        }
    }

    /** A room booked with a file of 张三's 网盘 (添加附件, 网盘): the booking's detail lists it. */
    @Test
    public void roomIsBookedWithAFileFromTheDisk() throws Exception {
        MainActivity main = AppStart.loginToMain();
        roomAdmin();
        CloudDiskJobTest.onTheDisk(main, "座次表.txt", "第一排领导".getBytes("UTF-8"));
        RoomIndexActivity index = openApp(main, "会议室");
        RoomManagerActivity rooms = manager(index);
        addRoom(rooms, "三号会议室", false);
        // listed last
        listedLast(rooms.findViewById(R.id.rv_list), "三号会议室");
        OrderRoomActivity order = openRoom(rooms, "三号会议室");
        // tomorrow, 11:00 to 11:30, with a subject
        TimePickerDialog day = dayPicker(order);
        day.setSelectedTime(System.currentTimeMillis() + 86_400_000L);
        click(day.findViewById(R.id.confirm_tv));
        tapSlot(order, 11, 0);
        WorkBenchApps.type(order, R.id.content_et, "座位安排");
        click(order.findViewById(R.id.add_attach_fi));
        CloudDiskJobTest.attachFromTheDisk(order, "座次表.txt");
        withText(order, "座次表.txt");
        click(order.findViewById(R.id.right_tv));
        AppStart.pumpUntil(order::isFinishing, WAIT);
        MeetRemindDetailActivity detail = AppStart.next(order);
        AppStart.pumpUntil(() -> withText(detail.getWindow().getDecorView(), "座位安排") != null, WAIT);
        withText(detail, "座次表.txt");
        // its 记录人 row (its maker, the one recorder: 我 to him) opens their list
        tap(withText(detail, detail.getString(R.string.meeting_meet_recorder)));
        Activity recorders = AppStart.next(detail);
        withText(recorders, "我");
        // 议题's 我的会议 lists it among those he made (我发起的)
        leave(recorders, detail, rooms, index);
        Activity issues = WorkBenchApps.openApp(main, "议题");
        WorkBenchApps.tap(issues, "我的会议");
        Activity mine = AppStart.next(issues);
        withText(mine, "座位安排");
    }

    /** 日程's 周视图 carries the statutory holidays: the next New Year's Day (元旦), weeks ahead, opens its detail. */
    @Test
    public void holidayShowsOnItsDayAndOpensItsDetail() {
        Activity schedule = openApp(AppStart.loginToMain(), "日程");
        click(schedule.findViewById(R.id.view_switch));
        tap(withText(shadowOf(schedule.getApplication()).getLatestPopupWindow().getContentView(),
                schedule.getString(com.belrebex.hwm.R.string.wb_view_week)));
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate newYear = java.time.LocalDate.of(today.getYear() + (today.getDayOfYear() == 1 ? 0 : 1), 1, 1);
        long weeks = java.time.temporal.ChronoUnit.WEEKS.between(today.with(java.time.DayOfWeek.MONDAY), newYear.with(java.time.DayOfWeek.MONDAY));
        for (int week = 0; week < weeks; week++) {
            click(AppStart.seen(schedule.findViewById(R.id.btn_next_week)));
            AppStart.pause(2000); // a user's look at the week loaded before the next
        }
        tap(withText(schedule, "元旦"));
        Activity detail = AppStart.next(schedule);
        withText(detail, "元旦");
    }

    /**
     * 张三's room with 需审批, booked by him and then by 李四 (neither exempted): each booking opens its
     * approval form; 李四's reads 未提交 on the 预订 tab (its one 返回 closes the app) until the form is submitted, then
     * 审批中 there and 扫码审批 on its detail; moved over 张三's application, the room's approval conflicts, and
     * saved all the same it goes to its form again; so does a meeting 李四 makes on 日程 (会议) with the room as its place.
     * The submitted form refreshes 预订 at once, whose status labels read; the place picker's times change;
     * the meeting is one of the room's bookings; 张三 passes 李四's booking from 审批 on its approval's page.
     */
    @Test
    public void roomNeedingApprovalIsBookedThroughItsForm() throws Exception {
        MainActivity main = AppStart.loginToMain();
        roomAdmin();
        RoomIndexActivity index = openApp(main, "会议室");
        RoomManagerActivity rooms = manager(index);
        addRoom(rooms, "七号洽谈室", true);
        listedLast(rooms.findViewById(R.id.rv_list), "七号洽谈室");
        OrderRoomActivity order = openRoom(rooms, "七号洽谈室");
        TimePickerDialog day = dayPicker(order);
        day.setSelectedTime(System.currentTimeMillis() + 86_400_000L);
        click(day.findViewById(R.id.confirm_tv));
        tapSlot(order, 15, 0);
        WorkBenchApps.type(order, R.id.content_et, "洽谈预备");
        click(order.findViewById(R.id.right_tv));
        AppStart.pumpUntil(order::isFinishing, WAIT);
        VisitorJobTest.approvalForm(AppStart.next(order));
        long begin = last(MeetingInviteDetail.class).getBeginTime();
        leave(rooms, index, main);

        MainActivity liMain = AppStart.loginToMain("13800000002", AppStart.PASSWORD);
        RoomIndexActivity li = openApp(liMain, "会议室");
        WorkBenchApps.withText(li, "七号洽谈室"); // the day's rooms listed
        click(li.findViewById(R.id.date_filter_layout));
        TimePickerDialog onDay = (TimePickerDialog) ShadowDialog.getLatestDialog();
        onDay.setSelectedTime(begin);
        click(onDay.findViewById(R.id.confirm_tv));
        tap(withText(li, "七号洽谈室"));
        OrderRoomActivity his = AppStart.next(li);
        tapSlot(his, 15, 30);
        WorkBenchApps.type(his, R.id.content_et, "七号洽谈");
        click(his.findViewById(R.id.right_tv));
        AppStart.pumpUntil(his::isFinishing, WAIT);
        Activity form = AppStart.next(his);
        String url = VisitorJobTest.approvalForm(form);
        assertTrue(url, url.matches("https://.*/api/approve/1/index.html#/create/.*\\?meetingInviteId=\\d+&orgId=\\d+"));
        AppStart.back(form, li);
        // not submitted: 未提交 on the 预订 tab, where one 返回 shows; its row opens the form again, submitted there
        WorkBenchApps.tab(li, R.id.tab_layout, 1);
        AppStart.pumpUntil(() -> withText(li.getWindow().getDecorView(), "七号洽谈") != null, WAIT);
        String row = WorkBenchApps.texts((View) withText(li, "七号洽谈").getParent());
        assertTrue(row, row.contains("未提交"));
        View page = li.findViewById(R.id.view_pager);
        assertEquals(1, java.util.Arrays.stream(WorkBenchApps.texts(page).split(" \\| ")).filter("返回"::equals).count());
        tap(withText(li, "七号洽谈"));
        Activity again = AppStart.next(li);
        VisitorJobTest.approvalForm(again);
        VisitorJobTest.submitApproval(again, "meetingInviteId");
        AppStart.backTo(li, again);
        // the list read again as the form tells the app: the row reads 审批中, its label readable
        AppStart.pumpUntil(() -> withText(li.getWindow().getDecorView(), "审批中") != null, WAIT);
        status((View) withText(li, "七号洽谈").getParent(), "审批中");
        tap(withText(page, "返回"));
        AppStart.backTo(liMain, li);

        // its detail (日程's meetings) offers 扫码审批; moved to 15:00, over 张三's application, it conflicts
        Activity schedule = MeetingJobTest.schedule(liMain);
        WorkBenchApps.tap(MeetingJobTest.row(MeetingJobTest.meetings(schedule), "七号洽谈"));
        MeetRemindDetailActivity detail = AppStart.next(schedule);
        AppStart.pumpUntil(detail.findViewById(R.id.edit_tv)::isShown, WAIT);
        click(detail.findViewById(R.id.more_fi));
        PopupWindow more = shadowOf(detail.getApplication()).getLatestPopupWindow();
        assertNotNull(withText(more.getContentView(), detail.getString(R.string.scan_approve)));
        more.dismiss();
        click(detail.findViewById(R.id.edit_tv));
        CreateOrEditMeetActivity moved = AppStart.next(detail);
        startAt(moved, begin);
        click(moved.findViewById(R.id.right_tv));
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "会议室待审批，修改后需重新审批") != null, WAIT);
        // 继续: saved, and its approval form opens again
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续"));
        AppStart.pumpUntil(moved::isFinishing, WAIT);
        Activity reform = AppStart.next(moved);
        VisitorJobTest.approvalForm(reform);
        VisitorJobTest.submitApproval(reform, "meetingInviteId");

        // a meeting (日程 → 会议) held in the room, picked among the free rooms of its time, goes to its form too
        AppStart.backTo(detail, reform);
        AppStart.back(detail, schedule);
        com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity meeting = MeetingJobTest.newMeeting(schedule);
        MeetingJobTest.titleAndPeople(meeting, "七号洽谈会");
        WorkBenchApps.tap(MeetingJobTest.row(meeting, meeting.getString(R.string.meet_invite_address_hint)));
        Activity picker = AppStart.next(meeting);
        // its times, the start first, each in its layout: the start tapped and put in two days, at 09:00
        View start = picker.findViewById(R.id.start_time_layout);
        AppStart.pumpUntil(() -> AppStart.canSee(start), WAIT);
        int[] at = new int[2], endAt = new int[2];
        start.getLocationOnScreen(at);
        AppStart.seen(picker.findViewById(R.id.end_time_layout)).getLocationOnScreen(endAt);
        assertTrue(at[0] < endAt[0] || at[1] < endAt[1]);
        Calendar nine = Calendar.getInstance();
        nine.add(Calendar.DAY_OF_MONTH, 2);
        nine.set(Calendar.HOUR_OF_DAY, 9);
        nine.set(Calendar.MINUTE, 0);
        tap(start);
        TimePickerDialog from = (TimePickerDialog) ShadowDialog.getLatestDialog();
        from.setSelectedTime(nine.getTimeInMillis());
        click(from.findViewById(R.id.btnConfirm));
        assertTrue(WorkBenchApps.texts(AppStart.seen(picker.findViewById(R.id.start_time_tv))).endsWith("09:00"));
        ListView free = picker.findViewById(R.id.recycler_view);
        AppStart.pumpUntil(free::isShown, WAIT); // the rooms of the new time listed
        WorkBenchApps.tapItem(free, free.getPositionForView(withText(picker, "七号洽谈室")));
        click(picker.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(meeting, picker);
        MeetingJobTest.row(meeting, "七号洽谈室");
        click(meeting.findViewById(R.id.tv_save));
        WorkBenchApps.returnTo(schedule, meeting);
        Activity approve = AppStart.next(meeting);
        String its = VisitorJobTest.approvalForm(approve);
        assertTrue(its, its.matches("https://.*/api/approve/1/index.html#/create/.*\\?isGov=1&meetingInviteId=\\d+&orgId=\\d+"));
        VisitorJobTest.submitApproval(approve, "meetingInviteId");
        // the meeting is one of the room's bookings: on 李四's 预订 tab, at its time, 审批中
        AppStart.backTo(schedule, approve);
        leave(schedule);
        RoomIndexActivity rooms2 = openApp(liMain, "会议室");
        WorkBenchApps.tab(rooms2, R.id.tab_layout, 1);
        AppStart.pumpUntil(() -> withText(rooms2.getWindow().getDecorView(), "七号洽谈会") != null, WAIT);
        View booked = (View) withText(rooms2, "七号洽谈会").getParent();
        assertTrue(WorkBenchApps.texts(booked), WorkBenchApps.texts(booked).contains("09:00-11:00"));
        status(booked, "审批中");

        // 张三, the rooms' admin, finds 李四's booking under 审批 and passes it on its approval's page: it leaves
        // 审批 for 历史审批, 已通过, and so it reads on 李四's 预订
        leave(rooms2, liMain);
        MainActivity zhang = AppStart.loginToMain();
        roomAdmin();
        RoomIndexActivity approvals = openApp(zhang, "会议室");
        WorkBenchApps.tab(approvals, R.id.tab_layout, 2);
        AppStart.pumpUntil(() -> withText(approvals.getWindow().getDecorView(), "七号洽谈") != null, WAIT);
        tap(withText(approvals, "七号洽谈"));
        Activity approval = AppStart.next(approvals);
        String shown = decide(approval, true);
        assertTrue(shown, shown.contains("七号洽谈 七号洽谈室 李四") && shown.endsWith("审批中"));
        AppStart.backTo(approvals, approval);
        AppStart.pumpUntil(() -> withText(approvals.getWindow().getDecorView(), "七号洽谈") == null, WAIT);
        withText(approvals, "七号洽谈会");
        tap(withText(approvals, approvals.getString(R.string.history_approval)));
        Activity decided = AppStart.next(approvals);
        AppStart.pumpUntil(() -> withText(decided.getWindow().getDecorView(), "七号洽谈") != null, WAIT);
        status((View) withText(decided, "七号洽谈").getParent(), "已通过");
        // on the room's day, 张三 cancels 李四's 七号洽谈会 from its booking's card (取消会议, with a reason)
        AppStart.back(decided, approvals);
        WorkBenchApps.tab(approvals, R.id.tab_layout, 0);
        click(approvals.findViewById(R.id.date_filter_layout));
        TimePickerDialog itsDay = (TimePickerDialog) ShadowDialog.getLatestDialog();
        itsDay.setSelectedTime(nine.getTimeInMillis());
        click(itsDay.findViewById(R.id.confirm_tv));
        tap(withText(approvals, "七号洽谈室"));
        OrderRoomActivity itsRoom = AppStart.next(approvals);
        AppStart.pumpUntil(() -> {
            tapSlot(itsRoom, 9, 30);
            return ShadowDialog.getLatestDialog() instanceof com.belrebex.qoffice.biz.meetingroom.dialog.BookRoomDialog;
        }, WAIT);
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.pumpUntil(() -> withText(card, "李四") != null && withText(card, "取消会议") != null, WAIT);
        tap(withText(card, "取消会议"));
        WorkBenchApps.type(ShadowDialog.getLatestDialog().findViewById(R.id.editText), "会议室检修");
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        // the day read again: its time tapped shows no booking (it is picked instead)
        AppStart.pumpUntil(() -> {
            Dialog before = ShadowDialog.getLatestDialog();
            tapSlot(itsRoom, 9, 30);
            return ShadowDialog.getLatestDialog() == before;
        }, WAIT);
        leave(itsRoom, approvals, zhang);
        MainActivity liAgain = AppStart.loginToMain("13800000002", AppStart.PASSWORD);
        RoomIndexActivity hisRooms = openApp(liAgain, "会议室");
        WorkBenchApps.tab(hisRooms, R.id.tab_layout, 1);
        AppStart.pumpUntil(() -> withText(hisRooms.getWindow().getDecorView(), "已通过") != null, WAIT);
        status((View) withText(hisRooms, "七号洽谈").getParent(), "已通过");
        String cancelled = WorkBenchApps.texts((View) withText(hisRooms, "七号洽谈会").getParent());
        assertTrue(cancelled, cancelled.contains("已取消"));
    }

    /**
     * An approval's page on its detail route: what it shows of its booking (as the page reads it beside itself, with the
     * web view's cookies), then 通过 (or 驳回) and the bridge's data changed and close, as the page does them (a web
     * view runs no script here).
     */
    private static String decide(Activity approval, boolean pass) throws Exception {
        android.webkit.WebView[] page = new android.webkit.WebView[1];
        AppStart.pumpUntil(() -> (page[0] = com.belrebex.qoffice.biz.bonus.BonusJobTest.webView(approval.getWindow().getDecorView())) != null
                && shadowOf(page[0]).getLastLoadedUrl() != null, WAIT);
        String url = shadowOf(page[0]).getLastLoadedUrl();
        assertTrue(url, url.matches("https://.*/api/approve/1/index.html#/detail/\\d+"));
        String id = url.replaceAll(".*#/detail/", "");
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String html = new String(org.apache.commons.io.IOUtils.toByteArray(in), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html.contains(pass ? "通过" : "驳回") && html.contains("native://callclientupdate"));
        }
        String cookie = android.webkit.CookieManager.getInstance().getCookie(url);
        java.net.URLConnection detail = new java.net.URL(new java.net.URL(url), "detail?approveId=" + id).openConnection();
        detail.setRequestProperty("Cookie", cookie);
        org.json.JSONObject b = new org.json.JSONObject(new String(org.apache.commons.io.IOUtils.toByteArray(detail.getInputStream()), java.nio.charset.StandardCharsets.UTF_8));
        java.net.HttpURLConnection decide = (java.net.HttpURLConnection) new java.net.URL(new java.net.URL(url), "decide").openConnection();
        decide.setRequestProperty("Cookie", cookie);
        decide.setDoOutput(true);
        decide.getOutputStream().write(("approveId=" + id + "&pass=" + (pass ? 1 : 0)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, decide.getResponseCode());
        for (String bridge : new String[]{"native://callclientupdate?callback=&data=" + android.net.Uri.encode("{\"iconId\":41,\"orgId\":0}"),
                "native://close?callback=&data=" + android.net.Uri.encode("{\"refresh\":1}")}) {
            assertTrue(shadowOf(page[0]).getWebViewClient().shouldOverrideUrlLoading(page[0], bridge));
        }
        return b.getString("purpose") + " " + b.getString("roomName") + " " + b.getString("userName") + " " + b.getString("status");
    }

    /** A booking's row on the 预订 tab: its status label reads that word, in a colour of its own on its fill, about as wide as its word. */
    private static void status(View row, String word) {
        TextView label = row.findViewById(R.id.status_view);
        assertEquals(word, WorkBenchApps.texts(AppStart.seen(label)));
        int fill = ((android.graphics.drawable.GradientDrawable) label.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(Integer.toHexString(fill), label.getCurrentTextColor() != fill);
        assertTrue(label.getWidth() + " of " + row.getWidth(), label.getWidth() < row.getWidth() / 3);
    }

    /** Once the app knows whether the user is a room admin (it asks after the login). */
    private static void roomAdmin() {
        AppStart.pumpUntil(() -> RoomUtils.getRoomAdminStatus(1001) == 2 || RoomUtils.getRoomAdminStatus(1001) == 3, WAIT);
    }

    /** The room app's 会议室管理 tapped, once its list has loaded (the button shows with it): the manager. */
    private static RoomManagerActivity manager(RoomIndexActivity index) {
        tap(withText(index, "会议室管理"));
        return AppStart.next(index);
    }

    /** A room added on the manager's add row (its first) by that name, 需审批 switched on or not, with those of the org's devices picked; back on the manager. */
    private static void addRoom(RoomManagerActivity rooms, String name, boolean approve, String... devices) {
        android.support.v7.widget.RecyclerView list = rooms.findViewById(R.id.rv_list);
        list.scrollToPosition(0);
        AppStart.pumpUntil(() -> list.getChildAt(0) != null, WAIT);
        click(list.getChildAt(0));
        AddRoomActivity room = AppStart.next(rooms);
        WorkBenchApps.type(((EditTextLine) room.findViewById(R.id.name_et)).getEditText(), name);
        for (String device : devices) {
            WorkBenchApps.tap(room, device);
        }
        if (approve) {
            click(room.findViewById(R.id.switch_btn));
        }
        click(room.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(rooms, room);
    }

    /** The manager's list scrolled to its end until it shows the room. */
    private static void listedLast(android.support.v7.widget.RecyclerView list, String name) {
        AppStart.pumpUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return withText(list, name) != null;
        }, WAIT);
    }

    /** The manager's row of that room tapped: its booking screen. */
    private static OrderRoomActivity openRoom(RoomManagerActivity rooms, String name) {
        click(((View) withText(rooms.findViewById(R.id.rv_list), name).getParent()).findViewById(R.id.item_layout));
        return AppStart.next(rooms);
    }

    /** The room's day (an hour a slot) tapped at that time: its half hour picked. */
    private static void tapSlot(OrderRoomActivity order, int hour, int minute) {
        float density = order.getResources().getDisplayMetrics().density;
        float x = (int) (12 * density) + hour * ((int) (60 * density) + (int) density) + 5 + (int) (60 * density) * minute / 60f;
        View slots = AppStart.seen(order.findViewById(R.id.select_time_view));
        slots.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        slots.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** The room's day tapped: the first tap closes the tip shown on a first booking, a later one opens the picker (a tap within 500 ms of the last is dropped). */
    private static TimePickerDialog dayPicker(OrderRoomActivity order) {
        View tip = order.findViewById(R.id.tips_view);
        AppStart.pumpUntil(() -> AppStart.canSee(tip), WAIT);
        click(order.findViewById(com.belrebex.hwm.R.id.time_layout));
        assertFalse(AppStart.canSee(tip));
        AppStart.pumpUntil(() -> {
            click(order.findViewById(com.belrebex.hwm.R.id.time_layout));
            return ShadowDialog.getLatestDialog() instanceof TimePickerDialog;
        }, WAIT);
        return (TimePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** The booking tapped on the schedule's meetings: its detail. */
    private static MeetRemindDetailActivity booking(Activity schedule) {
        WorkBenchApps.tap(MeetingJobTest.row(MeetingJobTest.meetings(schedule), "季度评审"));
        return AppStart.next(schedule);
    }

    /** The screens left and the app left, as one logs out to another's phone. */
    private static void leave(Activity... screens) {
        for (Activity screen : screens) {
            screen.finish();
            AppStart.leave(screen);
        }
    }
}
