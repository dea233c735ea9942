/*
 * Callbacks HolidayDetailPresenter uses to hand a loaded HolidayVo to the screen.
 */
package com.belrebex.qoffice.biz.workbench.holiday;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;

public interface HolidayDetailView extends LoadDataView{

    void onGetDetailSuccess(HolidayVo holidayVo);

}
