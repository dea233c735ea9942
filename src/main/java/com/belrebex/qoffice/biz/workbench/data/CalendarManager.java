/*
 * Declares the calendar operations: a detail lookup that returns an Observable of CalendarVo, and
 * create, delete, edit, cancel, reminder on/off and remark writes that each return a Completable.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface CalendarManager {
    /**
     * Takes a calendar id, while every other operation takes the whole CalendarVo.
     */
    Observable<CalendarVo> getDetail(long calendarId);

    Completable create(CalendarVo calendarVo);

    Completable delete(long calendarId);

    Completable edit(CalendarVo calendarVo);

    Completable cancel(CalendarVo calendarVo);

    Completable openWarm(CalendarVo calendarVo);

    Completable closeWarm(CalendarVo calendarVo);

    Completable writeRemark(CalendarVo calendarVo);
}
