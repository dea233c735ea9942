/*
 * Delivers a loaded calendar to the view through onGetDetail. On failure it hides loading and then
 * picks a reaction by error code.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;

class CalendarDetailCallback extends BaseRxPresenter.Callback<CalendarVo> {
    final CalendarDetailPresenter presenter;


    CalendarDetailCallback(CalendarDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void processData(CalendarVo calendarVo) {
        presenter.getView().onGetDetail(calendarVo);
    }

    @Override
    public void processError(Throwable throwable) {
        ErrorCodeUtil.handleRemindCode(throwable, (code, error) -> {
            presenter.getView().hideLoading();
            // 1003: the calendar has been deleted
            if (code == 1003) {
                // Shows a fixed message in place of the server text, then asks the view to finish
                // instead of displaying a calendar that no longer exists.
                presenter.getView().showError("该日程已删除");
                presenter.getView().onFinish();
            } else {
                // Any other code shows the returned message and leaves the screen open, for
                // example so the user can try again.
                presenter.getView().showError(error);
            }
        });
    }
}
