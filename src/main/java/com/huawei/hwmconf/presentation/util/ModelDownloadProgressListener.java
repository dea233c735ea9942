/*
 * Forwards download progress from DynamicModelManager to the progress dialog. Count updates are
 * stored into the single-element arrays shared with PreMeetingCheck, and each fractional progress
 * is turned into a percentage from those counts. All dialog work is posted to the main thread.
 * onFinish detaches the listener, dismisses the dialog and reports success.
 */
package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmcommonui.ui.popup.dialog.progressbar.ProgressBarDialog;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.IHwmCallback;
import com.huawei.hwmlogger.HCLog;

class ModelDownloadProgressListener implements DynamicModelManager.OnDownloadProgressChangedListener {
    final PreMeetingCheck preMeetingCheck;

    final int[] downloadedModels;

    final IHwmCallback hwmCallback;

    final ProgressBarDialog pbDialog;

    final int[] totalModels;

    ModelDownloadProgressListener(PreMeetingCheck preMeetingCheck, ProgressBarDialog progressBarDialog, int[] downloadedModels, int[] totalModels, IHwmCallback iHwmCallback) {
        this.preMeetingCheck = preMeetingCheck;
        this.pbDialog = progressBarDialog;
        this.downloadedModels = downloadedModels;
        this.totalModels = totalModels;
        this.hwmCallback = iHwmCallback;
    }

    /**
     * The arrays are read when the posted task runs, not when the call arrives. For example, d =
     * 0.5 with 1 of 4 models done shows 37.
     */
    public void onCurProgressChanged(double d) {
        HwmContext.getInstance().runOnMainThread(() -> {
            this.pbDialog.setProgress(this.preMeetingCheck.calculatePercentage(d, this.downloadedModels[0], this.totalModels[0]));
        });
    }

    public void onDownloadedModelsChanged(int downloaded, int total) {
        // The arrays are written on the calling thread before the post, so later percentages
        // already use the new counts.
        this.downloadedModels[0] = downloaded;
        this.totalModels[0] = total;
        HwmContext.getInstance().runOnMainThread(() -> {
            this.pbDialog.setDownloadedFileNumber(downloaded, total);
        });
    }

    public void onFinish() {
        HCLog.i(PreMeetingCheck.TAG, "<DynamicModel> pre meeting check onFinish");
        DynamicModelManager.getInstance().setOnDownloadProgressChangedListener(null);
        // Dismissal and success both run in one main-thread task, so the caller hears of success
        // only after the dialog is gone.
        HwmContext.getInstance().runOnMainThread(() -> {
            this.pbDialog.dismiss();
            IHwmCallback iHwmCallback = this.hwmCallback;
            if (iHwmCallback != null) {
                iHwmCallback.onSuccess(null);
            }
        });
    }
}
