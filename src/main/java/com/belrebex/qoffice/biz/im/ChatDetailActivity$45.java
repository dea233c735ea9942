package com.belrebex.qoffice.biz.im;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import io.reactivex.observers.DisposableCompletableObserver;

class ChatDetailActivity$45 extends DisposableCompletableObserver {
    final ChatDetailActivity outer;

    ChatDetailActivity$45(ChatDetailActivity activity) {
        this.outer = activity;
    }

    /**
     * Every outcome hides the loading indicator. Errors go through the cloud-disk error handler
     * instead of the common one.
     */
    public void onComplete() {
        this.outer.hideLoading();
        this.outer.toast(R.string.disk_save_success);
    }

    public void onError(Throwable e) {
        this.outer.hideLoading();
        ErrorCodeUtil.handleCloudDisk(e, (code, message) -> {
            this.outer.toast(message);
        });
    }
}
