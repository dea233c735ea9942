/*
 * Starts the calendar detail screen's requests. Each public method passes an observable from
 * CalendarManager to BaseRxPresenter.subscribe, together with a matching callback. That callback
 * sends success or error back through getView.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.qoffice.biz.workbench.data.CalendarManager;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.common.ServiceManager;

public class CalendarDetailPresenter extends BaseRxPresenter<CalendarDetailView> {
    /**
     * Fetched once from the ServiceManager singleton when the presenter is constructed, and shared
     * by all six request methods.
     */
    private CalendarManager mManager = ServiceManager.getInstance().getCalendarManager();

    public void getDetail(long calendarId) {
        // A fresh callback is created per request, each holding this presenter so it can reach the
        // view when the result arrives.
        subscribe(mManager.getDetail(calendarId), new CalendarDetailCallback(this));
    }

    public void cancel(CalendarVo calendarVo) {
        subscribe(mManager.cancel(calendarVo), new CalendarCancelCallback(this));
    }

    public void delete(CalendarVo calendarVo) {
        // Only the id is sent for deletion; calendarVo must be non-null or getCalendarId throws a
        // NullPointerException.
        subscribe(mManager.delete(calendarVo.getCalendarId()), new CalendarDeleteCallback(this));
    }

    public void openWarm(CalendarVo calendarVo) {
        subscribe(mManager.openWarm(calendarVo), new CalendarOpenWarmCallback(this));
    }

    public void closeWarm(CalendarVo calendarVo) {
        subscribe(mManager.closeWarm(calendarVo), new CalendarCloseWarmCallback(this));
    }

    public void writeRemark(CalendarVo calendarVo) {
        subscribe(mManager.writeRemark(calendarVo), new CalendarWriteRemarkCallback(this));
    }
}
