/*
 * Handles the SMS check-code request that CodeBaseActivity.resendCheckCode makes for types outside
 * 4 to 7, and toasts login-style errors through handleLogin.
 */
package com.belrebex.qoffice.biz.login;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableObserver;

class CheckCodeObserver extends DisposableObserver<String> {
    final CodeBaseActivity activity;

    CheckCodeObserver(CodeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String userId) {
        // Replaces the id the activity read from its "userId" extra in onCreate.
        activity.mUserId = userId;
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleLogin(e, (code, msg) -> ToastUtil.show(activity, msg));
    }

    @Override
    public void onComplete() {

    }
}
