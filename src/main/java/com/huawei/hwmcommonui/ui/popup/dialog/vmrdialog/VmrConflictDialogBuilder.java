/*
 * Wraps one VmrConflictDialog created in the constructor. Each setter forwards its value or
 * listener to that dialog and returns the builder. show opens the same dialog and returns it so
 * the caller can keep working with it.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.vmrdialog;

import android.content.Context;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;

/**
 * Fluent builder around one VmrConflictDialog; each setter forwards to the dialog, show() opens it.
 */
public class VmrConflictDialogBuilder {
    private final VmrConflictDialog mDialog;

    public VmrConflictDialogBuilder(Context context) {
        mDialog = new VmrConflictDialog(context);
    }

    public VmrConflictDialogBuilder setConfTheme(String confTheme) {
        mDialog.setConfTheme(confTheme);
        return this;
    }

    public VmrConflictDialogBuilder setConfId(String confId) {
        mDialog.setConfId(confId);
        return this;
    }

    public VmrConflictDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        // The outside-touch setting goes straight to the dialog, so it holds from the moment it is
        // set.
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public VmrConflictDialogBuilder setCancelButtonParams(ButtonParams.OnDialogButtonClick listener) {
        mDialog.setCancelButtonParams(listener);
        return this;
    }

    public VmrConflictDialogBuilder setConfirmButtonParams(ButtonParams.OnDialogButtonClick listener) {
        mDialog.setConfirmButtonParams(listener);
        return this;
    }

    /**
     * The dialog is returned as a VmrConflictDialog, so its own methods stay reachable after show.
     */
    public VmrConflictDialog show() {
        mDialog.show();
        return mDialog;
    }
}
