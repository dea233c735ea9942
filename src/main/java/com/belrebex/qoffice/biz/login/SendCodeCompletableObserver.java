/*
 * Receives the bind or unbind SMS request that CodeBaseActivity sends for types 4 and 5. Success
 * is silent, and errors are toasted on that activity after handleCommon handles them.
 */
package com.belrebex.qoffice.biz.login;

import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableCompletableObserver;

class SendCodeCompletableObserver extends DisposableCompletableObserver {
    final CodeBaseActivity activity;

    SendCodeCompletableObserver(CodeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleCommon(e, (code, msg) -> activity.showToast(msg));
    }

    @Override
    public void onComplete() {

    }
}
