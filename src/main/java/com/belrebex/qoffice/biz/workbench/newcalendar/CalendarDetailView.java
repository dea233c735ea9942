/*
 * Outcomes the detail callbacks report to the screen: one method per successful request,
 * onWriteRemarkFail with code and message, and onFinish when loading finds the calendar deleted.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;

public interface CalendarDetailView extends LoadDataView {
    void onGetDetail(CalendarVo data);

    void onCancel();

    void onDelete();

    void onOpenWarm();

    void onCloseWarm();

    void onWriteRemark();

    void onWriteRemarkFail(int code, String error);

    void onFinish();
}
