/*
 * Defines the add-task screen's two sides. The View shows loading, success, errors, the parent
 * task, the head user, attenders and the remind time. The Presenter creates tasks, supplies the
 * default creator and sends head selection back to the View.
 */
package com.belrebex.qoffice.biz.task.addtask;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;

import java.util.List;

public interface AddTaskContract {

    interface View extends LoadDataView {

        void showSuccess(TaskVO taskVO);
        void showError();
        void showTimerError();
        void showParentTask(TaskVO taskVO);
        void setHead(TaskUserVO userVO);
        void setAttenders(List<TaskUserVO> list);
        void setRemindTime();

    }

    interface Presenter extends BasePresenter {

        void createTask(TaskVO task);
        TaskUserVO getCreateUser();
        void setHead(TaskUserVO userVO);
    }
}
