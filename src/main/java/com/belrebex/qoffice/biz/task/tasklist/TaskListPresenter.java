/*
 * Connects the task-list screen to the TaskManager obtained from ServiceManager, passing each view
 * request to it and sending the results back to the view. Each query gets a DefaultCallback built
 * on the host activity, and its success method calls the matching TaskListContract.View method.
 * The finished and closed lists are paged. A private overload with an isMoreData flag decides
 * whether a page replaces the list or is appended to it. Status changes and deletes report success
 * or failure back to the view so it can update the row that was touched.
 */
package com.belrebex.qoffice.biz.task.tasklist;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.qoffice.biz.task.data.TaskManager;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.TaskPermission;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.List;
import java.util.Map;

public class TaskListPresenter implements TaskListContract.Presenter{

    private TaskListContract.View mView;
    /**
     * Package-private field, taken from the shared ServiceManager instance when the presenter is
     * created.
     */
    TaskManager taskManager = ServiceManager.getInstance().getTaskRepository();
    private Activity mContext;
    /**
     * The argument is cast both to TaskListContract.View and to Fragment, so it must be both, or a
     * ClassCastException is thrown here.
     */
    public TaskListPresenter(BaseView baseView) {
        mView = (TaskListContract.View) baseView;
        // The host activity is read once, at construction, and every DefaultCallback below uses it
        // as its context.
        mContext = ((Fragment)baseView).getActivity();
    }

    @Override
    public void start() {
        
    }

    @Override
    public void sendPrompt(TaskVO task, ApiCallback<Void> callback) {
        // Sends the task id and first id, and gives the caller's callback straight to the manager
        // with no view update here.
        taskManager.sendPrompt(task.getTaskId(),task.getFirstId(),callback);
    }

    @Override
    public void getFinishedTasks(long time, int page) {
        getFinishedTasks(time, page, false);
    }

    /**
     * When isMoreData is false, the view replaces its list with the page. When it is true, the
     * page goes to the "more" method to be appended. The public getFinishedTasks passes false and
     * getMoreFinishedTasks passes true.
     */
    private void getFinishedTasks(long time, int page, boolean isMoreData) {

        taskManager.getFinishedTasks(time, page, new DefaultCallback<Map<String, Object>>(mContext) {

            @Override
            public void onDataSuccess(Map<String, Object> data) {
                // The result map must contain "taskVOList" and a non-null Boolean under "isEnd".
                // The Boolean is unboxed, so a null value throws.
                List<TaskVO> taskVOList = (List<TaskVO>) data.get("taskVOList");
                boolean isEnd = (Boolean) data.get("isEnd");
                if (isMoreData) {
                    mView.onGetMoreFinishedTasks(taskVOList,isEnd);
                } else {
                    mView.onGetFinishedTasks(taskVOList,isEnd);
                }

            }

        });
    }

    @Override
    public void getClosedTasks(long time, int page) {
        getClosedTasks(time, page, false);
    }

    private void getClosedTasks(long time, int page, boolean isMoreData) {

        // Closed tasks arrive as a Pair: first holds the page, and second holds the flag that says
        // the whole list has been loaded.
        taskManager.getClosedTasks(time, page, new DefaultCallback<Pair<List<TaskVO>, Boolean>>(mContext) {

            @Override
            protected void onDataSuccess(Pair<List<TaskVO>, Boolean> data) {
                List<TaskVO> taskVOList = data.first;
                boolean loadAll = data.second;
                if (isMoreData) {
                    mView.onGetMoreClosedTasks(taskVOList,loadAll);
                } else {
                    mView.onGetClosedTasks(taskVOList,loadAll);
                }
            }

        });
    }

    @Override
    public void getMoreFinishedTasks(long time, int page) {
        getFinishedTasks(time, page, true);
    }

    @Override
    public void getMoreClosedTasks(long time, int page) {
        getClosedTasks(time, page, true);
    }



    @Override
    public void loadTasks() {

    }

    /**
     * 获取未完成任务
     */
    @Override
    public void getUnFinishedTasks(int filterType, int subType, boolean showInvolve) {
        // Unfinished tasks are not paged: a single callback hands the whole list to the view.
        taskManager.getUnFinishedTasks(filterType, subType, showInvolve, new DefaultCallback<List<TaskVO>>(mContext) {

            @Override
            public void onDataSuccess(List<TaskVO> data) {
                mView.onGetUnFinishedTasks(data);
            }

        });
    }

    @Override
    public void updateTaskStatus(TaskVO task) {
        // Toggles between the two states: status 0 becomes 1, and any other status becomes 0. For
        // example, 1 becomes 0 and 2 also becomes 0.
        realUpdateTaskStatus(task, task.getStatus() == 0 ? 1 : 0);
    }

    /**
     * 改变任务完成状态
     */
    private void realUpdateTaskStatus(TaskVO task, int status) {

        taskManager.updateTaskStatus(task.getTaskId(), task.getFirstId(), status, new DefaultCallback<Void>(mContext) {

            @Override
            public void onDataSuccess(Void data) {
                mView.onUpdateTaskStatus(task, true);

            }

            @Override
            public void onException(int errorCode, String message) {
                // The view is told of the failure first, so it can roll back the row, before any
                // extra handling runs.
                mView.onUpdateTaskStatus(task, false);

                // Error code 488 also calls cantUpdateTaskStatus. The DefaultCallback's own
                // handling still runs after it for every error.
                if (errorCode == 488) {
                    mView.cantUpdateTaskStatus();
                }
                super.onException(errorCode, message);
            }

        });
    }

    @Override
    public void delTask(TaskVO task) {
        taskManager.delTask(task.getTaskId(), task.getFirstId(), new DefaultCallback<Void>( mContext) {

            @Override
            public void onDataSuccess(Void data) {
                // The view removes the row only after the server confirms the delete.
                mView.onDelTask(task);
            }

            @Override
            public void onException(int errCode, String errMsg) {
                // On failure, TaskPermission.hasPermission is called with 15, the task and true,
                // and its return value is not used.
                TaskPermission.hasPermission(15, task, true);
                super.onException(errCode, errMsg);
            }
        });
    }
}
