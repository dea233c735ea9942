package com.belrebex.qoffice.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.belrebex.protocol.tasksrv.Comment;
import com.belrebex.protocol.tasksrv.TaskDetail;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.task.addtask.AddTaskActivity;
import com.belrebex.qoffice.biz.task.reminder.ReminderTimeForWeekActivity;
import com.belrebex.qoffice.biz.task.taskdetail.TaskDetailActivity;
import com.belrebex.qoffice.biz.task.tasklist.TaskListActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Tasks from the work bench against the servers' stand-in: made with members on AddTaskActivity,
 * listed beside a second one, opened, commented on and marked finished on its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobTest {

    private static <T> T last(Class<T> type) {
        List<T> kept = StandInServer.get().kept(type);
        return kept.get(kept.size() - 1);
    }

    /** The menu the detail screen pops up (a window of its own): its row with that text tapped. */
    @SuppressWarnings("unchecked")
    private static void menu(String text) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> windows = (List<View>) views.get(global);
        WorkBenchApps.tap(WorkBenchApps.withText(windows.get(windows.size() - 1), text));
    }

    /** The shown task list scrolled, as a user would, through its rows: the one showing that text, or null. */
    private static View listed(TaskListActivity list, String text) {
        for (View shown : WorkBenchApps.all(list.getWindow().getDecorView(), R.id.task_list)) {
            RecyclerView rows = (RecyclerView) shown;
            for (int i = 0; shown.isShown() && i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                View row = WorkBenchApps.withText(rows, text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** A task added from the list's add button with that content and the people picked as its members. */
    private static void add(TaskListActivity list, String content, String... members) {
        WorkBenchApps.click(list, R.id.action_add);
        AddTaskActivity add = AppStart.next(list);
        WorkBenchApps.type(add, R.id.edit_task, content);
        AppStart.seen(WorkBenchApps.withText(add, add.getString(R.string.task_content_max)));
        if (members.length > 0) {
            WorkBenchApps.click(add, R.id.rl_attend_member);
            PickersJobTest.pick(add, members);
        }
        WorkBenchApps.click(add, R.id.tv_finish);
        WorkBenchApps.returnTo(list, add);
    }

    /** 新建任务's 提醒时间, 每周: each day's row shows its day and is ticked when tapped; the time turned on its wheels, 确定, shown; opened again, the days and time as set; 完成 saves it with the task. */
    @Test
    public void weeklyReminderIsSavedWithItsDaysAndTime() {
        TaskListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "任务");
        WorkBenchApps.click(list, R.id.action_add);
        AddTaskActivity add = AppStart.next(list);
        WorkBenchApps.click(add, R.id.rl_remind_time);
        Activity times = AppStart.next(add);
        ListView kinds = times.findViewById(R.id.remind_list);
        assertEquals(times.getString(R.string.remind_every_week), WorkBenchApps.texts(AppStart.seen(kinds.getChildAt(4))));
        WorkBenchApps.tapItem(kinds, 4);
        ReminderTimeForWeekActivity week = AppStart.next(times);
        for (String day : new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}) {
            AppStart.seen(WorkBenchApps.withText(week, day));
        }
        WorkBenchApps.tap(week, "周一");
        WorkBenchApps.tap(week, "周三");
        AppStart.seen(week.findViewById(R.id.wednesday_iv));
        assertEquals("完成", WorkBenchApps.texts(AppStart.seen(week.findViewById(R.id.done))));

        // the time row opens the wheels: the hour turned on by a drag, then 确定 shows it
        WorkBenchApps.tap(week, week.getString(R.string.remind_time_title));
        View hour = AppStart.seen(week.findViewById(com.belrebex.base.R.id.pvHour));
        long at = android.os.SystemClock.uptimeMillis();
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, -hour.getHeight() / 5}, {MotionEvent.ACTION_UP, -hour.getHeight() / 5}}) {
            hour.dispatchTouchEvent(MotionEvent.obtain(at, at, move[0], hour.getWidth() / 2f, hour.getHeight() / 2f + move[1], 0));
        }
        WorkBenchApps.tap(week, "确定");
        String time = WorkBenchApps.texts(AppStart.seen(week.findViewById(R.id.time)));
        assertTrue(time, time.matches("\\d\\d:\\d\\d"));
        WorkBenchApps.click(week, R.id.done);
        WorkBenchApps.returnTo(times, week);
        WorkBenchApps.returnTo(add, times);
        assertTrue(WorkBenchApps.texts(AppStart.seen(add.findViewById(R.id.tv_remind_time))).contains(time));
        // the row opened again: 每周 shows the days ticked and the time kept
        WorkBenchApps.click(add, R.id.rl_remind_time);
        times = AppStart.next(add);
        WorkBenchApps.tapItem(times.findViewById(R.id.remind_list), 4);
        ReminderTimeForWeekActivity again = AppStart.next(times);
        AppStart.seen(again.findViewById(R.id.monday_iv));
        AppStart.seen(again.findViewById(R.id.wednesday_iv));
        assertFalse(AppStart.canSee(again.findViewById(R.id.tuesday_iv)));
        assertEquals(time, WorkBenchApps.texts(AppStart.seen(again.findViewById(R.id.time))));
        // with its days and time kept, 完成 can be tapped at once
        assertTrue(again.findViewById(R.id.done).isEnabled());
        AppStart.back(again, times);
        AppStart.back(times, add);
        WorkBenchApps.type(add, R.id.edit_task, "每周巡检机房");
        WorkBenchApps.click(add, R.id.tv_finish);
        WorkBenchApps.returnTo(list, add);
        String hhmm = time.replace(":", "");
        assertEquals("1-" + hhmm + "00|3-" + hhmm + "00", last(TaskDetail.class).getBaseInfo().getRemindFcy().getRemindTime());
    }

    @Test
    public void taskWithAMemberIsCommentedAndFinished() throws Exception {
        TaskListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "任务");
        AppStart.seen(list.findViewById(R.id.title));
        add(list, "整理客户拜访记录并归档", "技术部/王五", "市场部/赵六");
        assertEquals("20004", last(TaskDetail.class).getMembers().get(1).getUid());

        // a second task: both listed, each row a task's own (no person card's 发消息 in it)
        add(list, "准备下周投标文件");
        assertNotNull(listed(list, "准备下周投标文件"));
        View first = listed(list, "整理客户拜访记录并归档");
        String row = WorkBenchApps.texts((View) first.getParent());
        assertFalse(row, row.contains("发消息") || row.contains("打电话"));

        // the first opened
        WorkBenchApps.tap(first);
        TaskDetailActivity detail = AppStart.next(list);
        WorkBenchApps.withText(detail, "整理客户拜访记录并归档");
        AppStart.seen(WorkBenchApps.withText(detail, detail.getString(R.string.task_deadline)));
        AppStart.seen(WorkBenchApps.withText(detail, detail.getString(R.string.task_content_max)));
        AppStart.seen(WorkBenchApps.withText(detail, detail.getString(R.string.task_head_user)));
        AppStart.seen(detail.findViewById(R.id.sdv_charge));

        // a sub task added from the detail's menu: listed on the detail as the server answers it
        WorkBenchApps.click(detail, R.id.btn_more);
        menu(detail.getString(R.string.task_add_sub));
        AddTaskActivity sub = AppStart.next(detail);
        WorkBenchApps.type(sub, R.id.edit_task, "收集华东区发票");
        WorkBenchApps.click(sub, R.id.tv_finish);
        WorkBenchApps.returnTo(detail, sub);
        AppStart.pause(1000);
        AppStart.seen(WorkBenchApps.withText(detail, "收集华东区发票"));

        // a comment, shown on the task's detail
        ListView rows = comment(detail, "已分工");
        assertEquals("已分工", last(Comment.class).getContent());
        // a second one, then the first deleted from its row: it goes at once, the second stays
        comment(detail, "明天交初稿");
        View said = WorkBenchApps.withText(rows, "已分工");
        while (said.getParent() != rows) {
            said = (View) said.getParent();
        }
        WorkBenchApps.click(said.findViewById(R.id.fi_delete));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        AppStart.pumpUntil(() -> {
            rows.setSelection(rows.getCount() - 1);
            return WorkBenchApps.withText(rows, "已分工") == null && WorkBenchApps.withText(rows, "明天交初稿") != null;
        }, WorkBenchApps.WAIT_MS);

        // marked finished from the detail's menu: back on the list it is among the finished tasks only
        AppStart.pause(1000);
        WorkBenchApps.click(detail, R.id.btn_more);
        menu(detail.getString(R.string.task_mark_finished));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        AppStart.pumpUntil(() -> last(TaskDetail.class).getStatus() == 1, WorkBenchApps.WAIT_MS);
        AppStart.back(detail, list);
        AppStart.pumpUntil(() -> listed(list, "准备下周投标文件") != null && listed(list, "整理客户拜访记录并归档") == null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(list, R.id.switching_type);
        menu(list.getString(R.string.task_done));
        AppStart.pumpUntil(() -> listed(list, "整理客户拜访记录并归档") != null, WorkBenchApps.WAIT_MS);
        assertEquals(null, listed(list, "准备下周投标文件"));

        // opened from there and reopened by its box: its sub task, still open, is not shown finished
        WorkBenchApps.tap(listed(list, "整理客户拜访记录并归档"));
        TaskDetailActivity reopened = AppStart.next(list);
        AppStart.seen(WorkBenchApps.withText(reopened, "收集华东区发票"));
        AppStart.pause(1000);
        WorkBenchApps.click(reopened, com.belrebex.hwm.R.id.checkbox);
        AppStart.pumpUntil(() -> last(TaskDetail.class).getStatus() == 0, WorkBenchApps.WAIT_MS);
        AppStart.pause(1000);
        View subTask = WorkBenchApps.withText(reopened, "收集华东区发票");
        assertEquals(reopened.getString(com.belrebex.hwm.R.string.icon_font_fangxuankuang),
                WorkBenchApps.texts(((View) subTask.getParent()).findViewById(R.id.sub_checkbox)));
    }

    /** 王五, a member of 张三's task, opens it: 参与人 opens the picker to change its members, as a member may. */
    @Test
    public void taskMemberMayChangeItsMembers() {
        com.belrebex.qoffice.biz.main.MainActivity main = AppStart.loginToMain();
        TaskListActivity list = WorkBenchApps.openApp(main, "任务");
        add(list, "更新供应商名录", "技术部/王五");
        for (Activity screen : new Activity[] {list, main}) {
            screen.finish();
            AppStart.leave(screen);
        }
        TaskListActivity his = WorkBenchApps.openApp(AppStart.loginToMain("13800000003", "123456"), "任务");
        WorkBenchApps.tab(his, com.belrebex.hwm.R.id.tab_layout, 2);
        AppStart.pumpUntil(() -> listed(his, "更新供应商名录") != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.tap(listed(his, "更新供应商名录"));
        TaskDetailActivity detail = AppStart.next(his);
        AppStart.seen(WorkBenchApps.withText(detail, "更新供应商名录"));
        AppStart.pause(1000);
        WorkBenchApps.click(detail, R.id.ll_members);
        assertNotNull(shadowOf(detail).peekNextStartedActivityForResult());
    }

    /** A comment sent from the detail's comment button: its rows once they show it (scrolled to their end). */
    private static ListView comment(TaskDetailActivity detail, String text) {
        WorkBenchApps.click(detail, R.id.btn_comment);
        AddCommentActivity comment = AppStart.next(detail);
        WorkBenchApps.type(comment, R.id.set_content, text);
        WorkBenchApps.click(comment, R.id.tv_send);
        WorkBenchApps.returnTo(detail, comment);
        ListView rows = detail.findViewById(R.id.list_task_detail);
        AppStart.pumpUntil(() -> {
            rows.setSelection(rows.getCount() - 1);
            return WorkBenchApps.withText(rows, text) != null;
        }, WorkBenchApps.WAIT_MS);
        return rows;
    }

    /** The task that text shows opened from the list, its detail's menu opened (once the detail has come) and that row tapped, then its confirmation. */
    private static TaskDetailActivity fromMenu(TaskListActivity list, String task, String row) throws Exception {
        WorkBenchApps.tap(listed(list, task));
        TaskDetailActivity detail = AppStart.next(list);
        AppStart.seen(WorkBenchApps.withText(detail, task));
        WorkBenchApps.click(detail, R.id.btn_more);
        menu(row);
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        return detail;
    }

    /** One task deleted from its detail leaves the list as the server answers it; another closed is among 王五's closed (已关闭). */
    @Test
    public void taskDeletedLeavesAndTaskClosedIsListedClosed() throws Exception {
        com.belrebex.qoffice.biz.main.MainActivity main = AppStart.loginToMain();
        TaskListActivity list = WorkBenchApps.openApp(main, "任务");
        add(list, "核对季度台账", "技术部/王五");
        add(list, "预订会议室");
        TaskDetailActivity deleted = fromMenu(list, "预订会议室", list.getString(R.string.task_remove));
        AppStart.pumpUntil(deleted::isFinishing, WorkBenchApps.WAIT_MS);
        list.finish();
        TaskListActivity again = WorkBenchApps.openApp(main, "任务");
        // the phone's copy, read first, may still hold the deleted one till the server's list comes: gone, and still gone a while on
        AppStart.pumpUntil(() -> listed(again, "核对季度台账") != null && listed(again, "预订会议室") == null, WorkBenchApps.WAIT_MS);
        AppStart.pause(1000);
        assertEquals(null, listed(again, "预订会议室"));

        TaskDetailActivity closed = fromMenu(again, "核对季度台账", again.getString(R.string.task_op_close));
        AppStart.pumpUntil(() -> last(TaskDetail.class).getStatus() == 2, WorkBenchApps.WAIT_MS);
        AppStart.pause(1000);
        for (android.app.Activity screen : new android.app.Activity[] {closed, again, main}) {
            screen.finish();
            AppStart.leave(screen);
        }
        TaskListActivity his = WorkBenchApps.openApp(AppStart.loginToMain("13800000003", "123456"), "任务");
        WorkBenchApps.click(his, R.id.switching_type);
        menu(his.getString(R.string.task_close));
        AppStart.pumpUntil(() -> listed(his, "核对季度台账") != null, WorkBenchApps.WAIT_MS);
    }
}
