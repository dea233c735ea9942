package com.belrebex.qoffice.biz.im;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import io.reactivex.observers.DisposableCompletableObserver;

class ChatDetailActivity$66 extends DisposableCompletableObserver {
    final ChatDetailActivity outer;

    ChatDetailActivity$66(ChatDetailActivity activity) {
        this.outer = activity;
    }

    /**
     * No progress indicator is tied to this call, so the callbacks only show a toast.
     */
    public void onComplete() {
        this.outer.showToast(this.outer.getString(R.string.chat_collect_success));
    }

    public void onError(Throwable e) {
        ErrorCodeUtil.handleCommon(e, (code, message) -> {
            this.outer.showToast(message);
        });
    }
}
