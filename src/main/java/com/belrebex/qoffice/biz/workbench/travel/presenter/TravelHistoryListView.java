/*
 * Callbacks the presenter uses to deliver loaded items to the screen and to report the start of
 * each page requested by paging back.
 */
package com.belrebex.qoffice.biz.workbench.travel.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;

import java.util.List;

public interface TravelHistoryListView extends LoadDataView {

    void onGetData(List<WorkBenchTypeItemVO> list);

    void setPreMonthStartTime(long preMonthStartTime);
}
