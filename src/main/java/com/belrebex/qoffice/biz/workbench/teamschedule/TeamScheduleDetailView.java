/*
 * Callbacks that TeamScheduleDetailPresenter's observers use to report detail loading and
 * deletion, on top of LoadDataView's loading and error methods.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

public interface TeamScheduleDetailView extends LoadDataView {
    /**
     * 读取日程详情成功
     *
     * @param teamScheduleVo 详情
     */
    void onGetDetailSuccess(TeamScheduleVo teamScheduleVo);

    /**
     * Receives the server error code and a message, with code 1003 already mapped to the
     * no-schedule text.
     */
    void onGetDetailFailure(int code, String msg);

    /**
     * 日程删除完成
     */
    void onDeleteSuccess();

}
