/*
 * Handles the voice-code request that CodeBaseActivity.sendVoiceCode makes for types outside 4 to
 * 7. It stores the returned id as mUserId and toasts login-style errors, and completion does
 * nothing.
 */
package com.belrebex.qoffice.biz.login;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableObserver;

class VoiceCodeObserver extends DisposableObserver<String> {
    final CodeBaseActivity activity;

    VoiceCodeObserver(CodeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String userId) {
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
