package com.belrebex.qoffice.biz.im;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableObserver;

class ChatDetailActivity$21 extends DisposableObserver<String> {
    final ChatDetailActivity outer;

    ChatDetailActivity$21(ChatDetailActivity activity) {
        this.outer = activity;
    }

    /**
     * The progress dialog is hidden before sharing, so the share step runs without the dialog on
     * screen. The emitted string is passed to shareMail together with the pending mMailShareVO.
     */
    public void onNext(String s) {
        this.outer.hideProgressDialog();
        this.outer.shareMail(this.outer.mMailShareVO, s);
    }

    /**
     * Errors hide the dialog and show the message produced by the common error handler as a toast.
     */
    public void onError(Throwable e) {
        this.outer.hideProgressDialog();
        ErrorCodeUtil.handleCommon(e, (code, message) -> {
            ToastUtil.show(this.outer, message);
        });
    }

    public void onComplete() {
    }
}
