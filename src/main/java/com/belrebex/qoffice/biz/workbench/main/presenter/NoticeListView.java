/*
 * Callbacks NoticeListPresenter drives: a full reminder list, one month's rows together with that
 * month's start time, and the list rebuilt around a chosen start time; error display is inherited.
 */
package com.belrebex.qoffice.biz.workbench.main.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;

import java.util.List;

public interface NoticeListView extends LoadDataView {


    /**
     * 显示日程提醒列表
     *
     * @param vos
     */
    void showList(List<ScheduleListVo> vos);

    /**
     * 显示此月的日程提醒列表
     *
     * @param vos
     */
    void showMonth(List<ScheduleListVo> vos, long startTime);

    /**
     * 以创建时间显示
     * @param vos
     */
    void showListByStart(List<ScheduleListVo> vos);

}
