/*
 * Declares the task-detail screen's two sides as nested interfaces: a View the screen implements
 * and a Presenter that drives it. Presenter methods load, edit, delete and complete the task,
 * manage comments and reminders, and report back through the View callbacks or through ApiCallback
 * arguments. Inside this contract the name View refers to the nested interface, not
 * android.view.View.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.content.Context;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.task.model.CommentListVo;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskVO;

import java.util.List;

public interface TaskDetailContract {

    /**
     * Screen-side callbacks. LoadDataView supplies the shared loading behaviour.
     */
    interface View extends LoadDataView {

        void showTaskDetail(List<CommentListVo> vos);

        void processUi();

        void onDelTask(TaskVO vo);

        void finishSelf();

        void responseEditTask(EditTaskType type);

        void deleteCommentSuccess(CommentVO commentVO);

        void close();

        void showToast(int textId);

        /**
         * Forwarded from the presenter's method of the same name, with the visibility value passed
         * on unchanged.
         */
        void showProgressContainer(int visibility);

        Context getContext();

        void addCommentSuccess();
    }


    interface Presenter extends BasePresenter {

        void processUi();

        void loadTaskDetail(TaskVO vo);

        void deleteTask();

        void deleteComment(long taskId, long replyId, long commentId, CommentVO commentVO);

        /**
         * The callback reports completion only (Void). needLoading chooses whether a loading
         * indicator is shown.
         */
        void loadComment(ApiCallback<Void> apiCallback, boolean needLoading);

        /**
         * closeAlarm and openAlarm take the task and user ids and report completion through a Void
         * callback.
         */
        void closeAlarm(long taskId, long userId, ApiCallback<Void> apiCallback);

        void completeTask();

        void openAlarm(long taskId, long userId, ApiCallback<Void> apiCallback);

        void sendPrompt(long taskId, long uid);

        TaskVO getTaskVO();

        void navigateToComment();

        /**
         * Applies an edit of the given type. The View learns the outcome through responseEditTask.
         */
        void editTask(TaskVO vo, EditTaskType type, boolean needProposal);

        void showProgressContainer(int visibility);
    }
}
