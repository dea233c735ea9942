/*
 * Turns the result of an open-reminder request started by CalendarDetailPresenter into view calls:
 * success calls onOpenWarm, while failure hides the loading indicator and shows the error message.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;

class CalendarOpenWarmCallback extends BaseRxPresenter.Callback {
    final CalendarDetailPresenter presenter;


    CalendarOpenWarmCallback(CalendarDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void processData(Object data) {
        presenter.getView().onOpenWarm();
    }

    @Override
    public void processError(Throwable e) {
        // The code passed by handleRemindCode is ignored; only the message reaches the view.
        ErrorCodeUtil.handleRemindCode(e, (code, error) -> {
            presenter.getView().hideLoading();
            presenter.getView().showError(error);
        });
    }
}
