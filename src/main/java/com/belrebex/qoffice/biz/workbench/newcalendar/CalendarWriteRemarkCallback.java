/*
 * Reports the outcome of saving a remark: success calls onWriteRemark. On failure it hides loading
 * and passes both the error code and the message to onWriteRemarkFail, unlike the other action
 * callbacks.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;

class CalendarWriteRemarkCallback extends BaseRxPresenter.Callback {
    final CalendarDetailPresenter presenter;


    CalendarWriteRemarkCallback(CalendarDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void processData(Object data) {
        presenter.getView().onWriteRemark();
    }

    @Override
    public void processError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e, (code, error) -> {
            presenter.getView().hideLoading();
            presenter.getView().onWriteRemarkFail(code, error);
        });
    }
}
