/*
 * Reports the result of the Completable started by ReaderFragment.copyFileToDisk: completion hides
 * the fragment's loading indicator and toasts the disk-save success text, while an error hides
 * loading and toasts the message handed over by ErrorCodeUtil.handleCloudDisk.
 */
package com.belrebex.qoffice.biz.document.fragment;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;

import io.reactivex.observers.DisposableCompletableObserver;

class CopyFileToDiskObserver extends DisposableCompletableObserver {
    final ReaderFragment readerFragment;

    CopyFileToDiskObserver(ReaderFragment readerFragment) {
        this.readerFragment = readerFragment;
    }

    @Override
    public void onComplete() {
        readerFragment.hideLoading();
        readerFragment.toast(R.string.disk_save_success);
    }

    @Override
    public void onError(Throwable e) {
        readerFragment.hideLoading();
        ErrorCodeUtil.handleCloudDisk(e, (errCode, errMsg) -> readerFragment.toast(errMsg));
    }
}
