/*
 * Receives the meeting day rows, marker items included, that MeetingListPresenter builds; the
 * showError it also gets called with is inherited.
 */
package com.belrebex.qoffice.biz.workbench.main.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import java.util.List;

public interface MeetingListView extends LoadDataView {


    /**
     * 显示会议列表
     *
     * @param vos
     */
    void showList(List<WorkBenchDayVO> vos);


}
