package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmcommonui.ui.popup.dialog.progressbar.ProgressBarDialog;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.IHwmCallback;
import com.huawei.hwmlogger.HCLog;

/**
 * Relays model download progress to the dialog on the main thread.
 */
class ModelDownloadProgressListener implements DynamicModelManager.OnDownloadProgressChangedListener {
    final PreMeetingCheck preMeetingCheck;

    final int[] val$downloadedModels;

    final IHwmCallback val$hwmCallback;

    final ProgressBarDialog val$pbDialog;

    final int[] val$totalModels;

    ModelDownloadProgressListener(PreMeetingCheck preMeetingCheck, ProgressBarDialog progressBarDialog, int[] iArr, int[] iArr2, IHwmCallback iHwmCallback) {
        this.preMeetingCheck = preMeetingCheck;
        this.val$pbDialog = progressBarDialog;
        this.val$downloadedModels = iArr;
        this.val$totalModels = iArr2;
        this.val$hwmCallback = iHwmCallback;
    }

    /**
     * Progress combines the current fraction with the shared counts as they are when the posted
     * task runs.
     */
    public void onCurProgressChanged(double d) {
        HwmContext.getInstance().runOnMainThread(() -> {
            this.val$pbDialog.setProgress(this.preMeetingCheck.calculatePercentage(d, this.val$downloadedModels[0], this.val$totalModels[0]));
        });
    }

    public void onDownloadedModelsChanged(int i, int i2) {
        // The counts are written into the shared arrays before posting, so later progress updates
        // use the new totals.
        this.val$downloadedModels[0] = i;
        this.val$totalModels[0] = i2;
        HwmContext.getInstance().runOnMainThread(() -> {
            this.val$pbDialog.setDownloadedFileNumber(i, i2);
        });
    }

    public void onFinish() {
        HCLog.i(PreMeetingCheck.TAG, "<DynamicModel> pre meeting check onFinish");
        // The listener is cleared first, so no more progress is posted after the dialog is
        // dismissed.
        DynamicModelManager.getInstance().setOnDownloadProgressChangedListener(null);
        HwmContext.getInstance().runOnMainThread(() -> {
            this.val$pbDialog.dismiss();
            IHwmCallback iHwmCallback = this.val$hwmCallback;
            if (iHwmCallback != null) {
                iHwmCallback.onSuccess(null);
            }
        });
    }
}
