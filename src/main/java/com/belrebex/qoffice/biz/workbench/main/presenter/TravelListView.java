/*
 * Receives the travel rows, marker items included, that TravelListPresenter builds; showError is
 * inherited.
 */
package com.belrebex.qoffice.biz.workbench.main.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;

import java.util.List;

public interface TravelListView extends LoadDataView {


    /**
     * 显示出差列表
     *
     * @param vos
     */
    void showList(List<WorkBenchTypeItemVO> vos);



}
