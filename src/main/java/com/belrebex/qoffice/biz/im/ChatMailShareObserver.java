/*
 * Observer for fetching mail share data. Each emitted string is passed, together with the
 * activity's mMailShareVO, to shareMail. Errors become a toast through handleCommon, both paths
 * hide the progress dialog, and completion does nothing.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableObserver;

class ChatMailShareObserver extends DisposableObserver<String> {
    final ChatDetailActivity activity;

    ChatMailShareObserver(ChatDetailActivity activity) {
        this.activity = activity;
    }

    public void onNext(String s) {
        this.activity.hideProgressDialog();
        this.activity.shareMail(this.activity.mMailShareVO, s);
    }

    public void onError(Throwable e) {
        this.activity.hideProgressDialog();
        ErrorCodeUtil.handleCommon(e, (code, message) -> {
            ToastUtil.show(this.activity, message);
        });
    }

    public void onComplete() {
    }
}
