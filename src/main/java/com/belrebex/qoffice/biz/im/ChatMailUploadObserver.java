/*
 * Observer for a mail upload step that ignores emitted values and acts only when the stream ends.
 * On completion it calls the activity's uplodMail with the EmailInfo captured at construction. On
 * error it hides the progress dialog and toasts the message from handleCommon.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.emailshare.EmailInfo;

import io.reactivex.observers.DisposableObserver;

class ChatMailUploadObserver extends DisposableObserver<String> {
    final ChatDetailActivity activity;
    final EmailInfo emailInfo;

    ChatMailUploadObserver(ChatDetailActivity activity, EmailInfo emailInfo) {
        this.activity = activity;
        this.emailInfo = emailInfo;
    }

    public void onNext(String s) {
    }

    public void onError(Throwable e) {
        this.activity.hideProgressDialog();
        ErrorCodeUtil.handleCommon(e, (code, message) -> {
            ToastUtil.show(this.activity, message);
        });
    }

    public void onComplete() {
        this.activity.uplodMail(this.emailInfo);
    }
}
