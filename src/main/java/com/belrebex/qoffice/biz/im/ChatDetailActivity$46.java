package com.belrebex.qoffice.biz.im;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import io.reactivex.observers.DisposableCompletableObserver;

class ChatDetailActivity$46 extends DisposableCompletableObserver {
    final ChatDetailActivity outer;

    ChatDetailActivity$46(ChatDetailActivity activity) {
        this.outer = activity;
    }

    /**
     * The loading indicator is hidden on success and on failure, and cloud-disk errors are turned
     * into a toast message.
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
