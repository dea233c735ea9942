/*
 * Completion observer for a cloud-disk save. On success it hides the loading indicator and toasts
 * a success string. On failure it hides loading and toasts whatever message
 * ErrorCodeUtil.handleCloudDisk hands back.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import io.reactivex.observers.DisposableCompletableObserver;

class ChatFileSaveToDiskObserver extends DisposableCompletableObserver {
    final ChatDetailActivity activity;

    ChatFileSaveToDiskObserver(ChatDetailActivity activity) {
        this.activity = activity;
    }

    public void onComplete() {
        this.activity.hideLoading();
        this.activity.toast(R.string.disk_save_success);
    }

    public void onError(Throwable e) {
        this.activity.hideLoading();
        ErrorCodeUtil.handleCloudDisk(e, (code, message) -> {
            this.activity.toast(message);
        });
    }
}
