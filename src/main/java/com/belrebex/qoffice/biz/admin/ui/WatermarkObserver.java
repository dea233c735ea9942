/*
 * Handles the result of a watermark change for AdminMainActivity; both outcomes close the progress
 * dialog that setWatermark opened. Success shows a toast, while failure resets the activity's
 * watermark switch and reports the error through ErrorCodeUtil.handleAdminError.
 */
package com.belrebex.qoffice.biz.admin.ui;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.uban.R;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class WatermarkObserver implements CompletableObserver {
    final AdminMainActivity activity;

    WatermarkObserver(AdminMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        activity.hideProgressDialog();
        activity.toast(R.string.admin_watermark_success);
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgressDialog();
        activity.watermarkItem.getSwitchBtn().setChecked(!activity.watermarkItem.getSwitchBtn().isClickable());
        ErrorCodeUtil.handleAdminError(e, (integer, s) -> activity.toast(s));
    }
}
