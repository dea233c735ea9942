/*
 * Drives the add-task screen. createTask shows loading, sends the task through the TaskManager
 * taken from ServiceManager, then hides loading and reports success or an error to the view. If a
 * nonzero task id was set before start, start loads that task from local storage and shows it as
 * the parent task. getCreateUser builds a user from the logged-in account.
 */
package com.belrebex.qoffice.biz.task.addtask;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.data.TaskManager;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.common.ServiceManager;

public class AddTaskPresenter implements AddTaskContract.Presenter{

    private AddTaskContract.View mAddTaskView;
    private Long mTaskId;
    TaskManager mTaskManager = ServiceManager.getInstance().getTaskRepository();

    public AddTaskPresenter(BaseView baseView) {
        // The passed view must implement AddTaskContract.View, or this cast throws
        // ClassCastException.
        this.mAddTaskView = (AddTaskContract.View)baseView;
    }

    /**
     * 创建者
     * @return 以当前用户为默认创建者
     */
    @Override
    public TaskUserVO getCreateUser() {
        TaskUserVO userVO = new TaskUserVO();
        userVO.setUid(AccountManager.getInstance().getUserId());
        userVO.setName(AccountManager.getInstance().getName());
        return userVO;
    }

    @Override
    public void setHead(TaskUserVO userVO) {
        mAddTaskView.setHead(userVO);
    }

    @Override
    public void createTask(final TaskVO task) {
        mAddTaskView.showLoading();
        mTaskManager.createTask(task, new ApiCallback<Void>() {
            @Override
            public void onDataReceived(Void data) {
                mAddTaskView.hideLoading();
                // The server replies with Void, so the view receives the same task object that was
                // submitted.
                mAddTaskView.showSuccess(task);
            }

            @Override
            public void onException(int errorCode, String message) {
                mAddTaskView.hideLoading();
                // Error code 485 gets its own timer message; -1 only hides loading and shows
                // nothing, and every other code shows the general error.
                if (errorCode == 485) {
                    mAddTaskView.showTimerError();
                } else if (errorCode != -1){
                    mAddTaskView.showError();
                }
            }
            @Override
            public void onProgress(Object o, int i) {

            }
        });

    }

    @Override
    public void start() {
        // Both null and 0 mean no parent task, so setTaskId must be called before start for the
        // parent to be shown.
        if (mTaskId != null && mTaskId != 0L) {
            populateTask();
        }
    }

    private void populateTask() {
        mTaskManager.getTaskDetailByLocal(mTaskId, new DefaultCallback<TaskVO>(null) {
            @Override
            public void onDataSuccess(TaskVO taskVO) {
                mAddTaskView.showParentTask(taskVO);
            }
        });

    }

    public void setTaskId(Long id) {
        this.mTaskId = id;
    }

}
