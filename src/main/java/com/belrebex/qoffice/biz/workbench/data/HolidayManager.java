/*
 * Declares one call that loads a holiday's details by its id as an observable.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;

import io.reactivex.Observable;

public interface HolidayManager {
    Observable<HolidayVo> getHolidayDetail(long holidayId);
}
