/*
 * Turns the result of a cancel request started by CalendarDetailPresenter into view calls: success
 * calls onCancel, while failure hides the loading indicator and shows the error message.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;

class CalendarCancelCallback extends BaseRxPresenter.Callback {
    final CalendarDetailPresenter presenter;


    CalendarCancelCallback(CalendarDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void processData(Object data) {
        presenter.getView().onCancel();
    }

    @Override
    public void processError(Throwable e) {
        // handleRemindCode hands over a code and a message; the code is ignored here and only the
        // message reaches the view.
        ErrorCodeUtil.handleRemindCode(e, (code, error) -> {
            presenter.getView().hideLoading();
            presenter.getView().showError(error);
        });
    }
}
