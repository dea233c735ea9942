/*
 * Ends the data-transfer request from DataTranslateActivity. The progress dialog is hidden on both
 * outcomes. Success toasts a re-login notice and then runs handleSuccess, and errors are toasted
 * after handleCommon handles them.
 */
package com.belrebex.qoffice.biz.login;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableObserver;

class TransferDataObserver extends DisposableObserver<Object> {
    final DataTranslateActivity activity;

    TransferDataObserver(DataTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        activity.hideProgressDialog();
        ToastUtil.show(activity,"数据迁移成功，请重新登录");
        activity.handleSuccess();
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgressDialog();
        ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(activity, msg));
    }

    @Override
    public void onComplete() {

    }
}
