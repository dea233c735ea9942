/*
 * Declares both sides of a task list: the presenter loads, pages, updates, deletes and prompts on
 * tasks, and returns results through the view callbacks. Each presenter request has a matching
 * view callback, e.g. getFinishedTasks answers through onGetFinishedTasks.
 */
package com.belrebex.qoffice.biz.task.tasklist;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.task.model.TaskVO;

import java.util.List;

public interface TaskListContract {
    interface View extends LoadDataView {

        void showCompletedTasks(List<TaskVO> taskVOList);

        void showActiveTasks(List<TaskVO> taskVOList);

        /**
         * Reports a status update for vo; current is passed back with it.
         */
        void onUpdateTaskStatus(TaskVO vo, boolean current);

        /**
         * 不能再更新任务状态了
         */
        void cantUpdateTaskStatus();

        void onGetUnFinishedTasks(List<TaskVO> taskVOList);

        /**
         * isLastPage tells the view whether more pages can be asked for.
         */
        void onGetFinishedTasks(List<TaskVO> taskVOList, boolean isLastPage);

        void onGetClosedTasks(List<TaskVO> taskVOList, boolean isLastPage);

        void onGetMoreFinishedTasks(List<TaskVO> taskVOList, boolean isLastPage);

        void onGetMoreClosedTasks(List<TaskVO> taskVOList, boolean isLastPage);

        void onDelTask(TaskVO vo);
    }


    interface Presenter extends BasePresenter {
        void loadTasks();

        void updateTaskStatus(TaskVO task);

        void getUnFinishedTasks(int sortType, int filterType, boolean isShowLoading);

        /**
         * Paging is keyed by the last loaded task id plus a page size, not by a page number.
         */
        void getFinishedTasks(long lastId, int pageSize);

        void getClosedTasks(long lastId, int pageSize);

        void getMoreFinishedTasks(long lastId, int pageSize);

        void getMoreClosedTasks(long lastId, int pageSize);

        void delTask(TaskVO vo);

        /**
         * The outcome comes back through the callback rather than through a View method.
         */
        void sendPrompt(TaskVO taskVO, ApiCallback<Void> callback);
    }
}
