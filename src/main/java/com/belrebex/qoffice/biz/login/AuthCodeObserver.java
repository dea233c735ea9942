/*
 * Receives the auth-code request that CodeBaseActivity sends for types 6 and 7. Values and
 * completion are ignored, and errors go through handleCommon into a toast on that activity.
 */
package com.belrebex.qoffice.biz.login;

import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableObserver;

class AuthCodeObserver extends DisposableObserver<Object> {
    final CodeBaseActivity activity;

    AuthCodeObserver(CodeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleCommon(e, (code, msg) -> activity.showToast(msg));
    }

    @Override
    public void onComplete() {

    }
}
