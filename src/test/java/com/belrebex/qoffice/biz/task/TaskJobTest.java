package com.belrebex.qoffice.biz.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrebex.protocol.tasksrv.Comment;
import com.belrebex.protocol.tasksrv.TaskDetail;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.task.addtask.AddTaskActivity;
import com.belrebex.qoffice.biz.task.taskdetail.TaskDetailActivity;
import com.belrebex.qoffice.biz.task.tasklist.TaskListActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Tasks from the work bench against the servers' stand-in: made with a member on AddTaskActivity,
 * found in the list, opened, commented on and marked finished on its detail screen.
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

    @Test
    public void taskWithAMemberIsCommentedAndFinished() throws Exception {
        TaskListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "任务");
        WorkBenchApps.click(list, R.id.action_add);
        AddTaskActivity add = AppStart.next(list);
        WorkBenchApps.type(add, R.id.edit_task, "整理会议纪要");
        WorkBenchApps.click(add, R.id.rl_attend_member);
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(SelectPersonActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<UserVo> people = new ArrayList<>();
        people.add(new UserVo(20004, "赵六"));
        Intent picked = new Intent();
        IntentWrapper.putExtra(picked, SelectPersonActivity.RET_KEY, people);
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, picked);
        WorkBenchApps.click(add, R.id.tv_finish);
        WorkBenchApps.returnTo(list, add);
        assertEquals("20004", last(TaskDetail.class).getMembers().get(0).getUid());

        // in the list, opened
        WorkBenchApps.tap(list, "整理会议纪要");
        TaskDetailActivity detail = AppStart.next(list);
        WorkBenchApps.withText(detail, "整理会议纪要");

        // a comment
        WorkBenchApps.click(detail, R.id.btn_comment);
        AddCommentActivity comment = AppStart.next(detail);
        WorkBenchApps.type(comment, R.id.set_content, "已分工");
        WorkBenchApps.click(comment, R.id.tv_send);
        WorkBenchApps.returnTo(detail, comment);
        AppStart.pumpUntil(() -> !StandInServer.get().kept(Comment.class).isEmpty(), WorkBenchApps.WAIT_MS);
        assertEquals("已分工", last(Comment.class).getContent());

        // marked finished from the detail's menu: the service holds it finished
        AppStart.pause(1000);
        WorkBenchApps.click(detail, R.id.btn_more);
        menu(detail.getString(R.string.task_mark_finished));
        AppStart.pumpUntil(() -> last(TaskDetail.class).getStatus() == 1, WorkBenchApps.WAIT_MS);
    }
}
