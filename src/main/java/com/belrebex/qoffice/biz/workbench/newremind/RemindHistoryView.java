/*
 * Callbacks that deliver built row lists and the start of the earliest range requested by
 * getPreviousMonth.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import java.util.List;

public interface RemindHistoryView extends LoadDataView{

    void onGetData(List<WorkBenchDayVO> remindVoList);

    void setPreMonthStartTime(long preStartTime);

}
