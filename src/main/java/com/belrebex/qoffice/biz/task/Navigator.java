/*
 * Launches the task module's screens. Each method checks its Activity, Context or Fragment for
 * null and asks the target activity's static getCallingIntent for an Intent. It then adds any
 * extras and starts the screen either plainly or for a result. The request-code constants tag
 * which screen a result came from, so onActivityResult handlers must compare against these same
 * values. A null caller makes any method do nothing. One shared instance is created lazily through
 * getInstance, and the constructor is private.
 */
package com.belrebex.qoffice.biz.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.belrebex.qoffice.biz.task.addtask.AddTaskActivity;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.reminder.ReminderTimeActivity;
import com.belrebex.qoffice.biz.task.reminder.ReminderTimeForWeekActivity;
import com.belrebex.qoffice.biz.task.taskdetail.CommentActivity;
import com.belrebex.qoffice.biz.task.taskdetail.TaskDetailActivity;
import com.belrebex.qoffice.biz.task.tasklist.TaskListActivity;

import java.util.ArrayList;
import java.util.TreeMap;

public class Navigator {

    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static Navigator INSTANCE;

    /**
     * Request code that navigateToTaskDetailForResult uses, so the result is delivered to the
     * calling fragment's onActivityResult.
     */
    public final static int UPDATE_TASK_STATUS = 1002;
    /**
     * Request code that the two-argument navigateToAddTask uses; the three-argument overload lets
     * the caller choose its own code instead.
     */
    public final static int LIST_CREATE_TASK = 1003;
    /**
     * Request code for the weekly reminder picker started by
     * navigateToReminderTimeForWeekActivity.
     */
    public final static int week_requestCode = 2001;
    /**
     * Request code for the reminder time picker started by navigateToReminderTimeActivity.
     */
    public final static int reminder_requestCode = 2002;

    public static Navigator getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Navigator();
        }
        return INSTANCE;
    }

    public void navigateToAddTask(Activity activity, Long id) {
        if (activity != null) {
            Intent intent = AddTaskActivity.getCallingIntent(activity, id);
            activity.startActivityForResult(intent, LIST_CREATE_TASK);
        }
    }

    /**
     * Starts the add-task screen without asking for a result and with no task id.
     */
    public void navigateToAddTask(Context context) {
        if (context != null) {
            Intent intent = AddTaskActivity.getCallingIntent(context, null);
            // Adds the extra "fromPage" = "index" so the add-task screen can tell this entry point
            // apart from the id-based overloads.
            intent.putExtra("fromPage", "index");
            context.startActivity(intent);
        }
    }


    public void navigateToAddTask(Activity activity, Long id, int requestCode) {
        if (activity != null) {
            Intent intent = AddTaskActivity.getCallingIntent(activity, id);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 跳转到TaskListActivity
     *
     * @param context
     */
    public void navigateToTaskList(Context context) {
        if (context != null) {
            Intent intentToLaunch = TaskListActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToTaskDetail(Context context, long cid, long taskId) {
        if (context != null) {
            Intent intent = TaskDetailActivity.getCallingIntent(context, cid, taskId);
            context.startActivity(intent);
        }
    }

    /**
     * The context must really be an Activity, because it is cast to Activity in order to request a
     * result; any other Context type throws ClassCastException.
     */
    public void navigateToTaskDetail(Context context, long cid, long taskId, int requestCode) {
        if (context != null) {
            Intent intent = TaskDetailActivity.getCallingIntent(context, cid, taskId);
            ((Activity)context).startActivityForResult(intent, requestCode);
        }
    }

    public void navigateToTaskDetail(Context context, TaskVO taskVO) {
        if (context != null) {
            Intent intent = TaskDetailActivity.getCallingIntent(context, taskVO);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the intent from the fragment's host activity but starts it through the fragment, so
     * the result with UPDATE_TASK_STATUS reaches the fragment rather than the activity.
     */
    public void navigateToTaskDetailForResult(Fragment fragment, TaskVO taskVO) {
        if (fragment != null) {
            Context context = fragment.getActivity();
            Intent intent = TaskDetailActivity.getCallingIntent(context, taskVO);
            fragment.startActivityForResult(intent, UPDATE_TASK_STATUS);
        }
    }


    public void navigateToReminderTimeActivity(Activity activity,int type,String remindTime,String Deadline) {
        if (activity != null) {
            Intent intent = ReminderTimeActivity.getCallingIntent(activity);
            // The receiving screen must read these exact keys; "Deadline" is capitalised, unlike
            // the other two.
            intent.putExtra("type", type);
            intent.putExtra("Deadline", Deadline);
            intent.putExtra("remindTime", remindTime);
            activity.startActivityForResult(intent, reminder_requestCode);
        }
    }


    public void navigateToReminderTimeForWeekActivity(Activity activity,TreeMap<Integer, String> whichDay,String time) {
        if (activity != null) {
            Intent intent = ReminderTimeForWeekActivity.getCallingIntent(activity);

            // TreeMap is Serializable, so the day map travels as a serializable extra under
            // "whichDay" inside a Bundle.
            Bundle bundle = new Bundle();
            bundle.putSerializable("whichDay", whichDay);
            intent.putExtras(bundle);

            intent.putExtra("time",time);
            activity.startActivityForResult(intent, week_requestCode);
        }
    }

    public void  navigateToCommentActivity(Activity activity,long tid,long commentId,ArrayList<TaskUserVO> participants,int requestCode){
        if (activity != null ){
            Intent intent = CommentActivity.getCallingIntent(activity,tid,commentId,participants);
            activity.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Same as the previous overload, but it also passes atUser, the user the comment is addressed
     * to.
     */
    public void  navigateToCommentActivity(Activity activity,long tid,long commentId,TaskUserVO atUser,ArrayList<TaskUserVO> participants,int requestCode){
        if (activity != null ){
            Intent intent = CommentActivity.getCallingIntent(activity,tid,commentId,atUser,participants);
            activity.startActivityForResult(intent,requestCode);
        }
    }




    private Navigator() {
    }
}
