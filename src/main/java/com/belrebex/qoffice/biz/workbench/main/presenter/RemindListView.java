/*
 * Receives the reminder day rows, marker items included, that RemindListPresenter builds;
 * showError is inherited.
 */
package com.belrebex.qoffice.biz.workbench.main.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import java.util.List;

public interface RemindListView extends LoadDataView {


    /**
     * 显示日程列表
     *
     * @param vos
     */
    void showList(List<WorkBenchDayVO> vos);


}
