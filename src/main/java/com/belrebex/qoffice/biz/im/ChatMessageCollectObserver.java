/*
 * Completion observer for a collect request. Success shows the collect-success string as a toast,
 * and an error shows whatever message handleCommon passes back. No loading indicator or progress
 * dialog is touched here.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import io.reactivex.observers.DisposableCompletableObserver;

class ChatMessageCollectObserver extends DisposableCompletableObserver {
    final ChatDetailActivity activity;

    ChatMessageCollectObserver(ChatDetailActivity activity) {
        this.activity = activity;
    }

    public void onComplete() {
        this.activity.showToast(this.activity.getString(R.string.chat_collect_success));
    }

    public void onError(Throwable e) {
        ErrorCodeUtil.handleCommon(e, (code, message) -> {
            this.activity.showToast(message);
        });
    }
}
