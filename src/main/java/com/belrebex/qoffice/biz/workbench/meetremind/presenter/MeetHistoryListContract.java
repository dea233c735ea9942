/*
 * Contract between the meeting history list and its presenter: the presenter loads day groups for
 * a time range or for the range computed from the last load, and the view receives the list and
 * the new start time.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import java.util.List;

public interface MeetHistoryListContract {
    interface View extends LoadDataView {
        void onGetData(List<WorkBenchDayVO> list);
        void setPreMonthStartTime(long startTime);
    }

    interface Presenter extends BasePresenter {
        void getData(long beginTime, long endTime);

        void getPreviousMonth();

        void getHisData(long beginTime, long endTime);

        void onDestroy();
    }
}
