/*
 * Turns show and dismiss into no-ops, with an error log, when the dialog's base context is null or
 * is an Activity that is finishing or destroyed. Any other context passes straight through to
 * Dialog.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.huawei.hwmlogger.HCLog;

/**
 * show拦截类
 */

public class ShowInterceptDialog extends Dialog {
    private static final String TAG = "ShowInterceptDialog";

    public ShowInterceptDialog(@NonNull Context context) {
        super(context);
    }

    public ShowInterceptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShowInterceptDialog(@NonNull Context context, boolean cancelable,
                         @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        // Assumes the dialog's context is a ContextWrapper; getBaseContext then returns the
        // context it wraps, and that is the one checked below.
        ContextWrapper contextWrapper = (ContextWrapper) getContext();
        Context context = contextWrapper.getBaseContext();
        if (context == null) {
            HCLog.e(TAG, "base context is null while showing.");
            return;
        }
        // A base context that is not an Activity skips the lifecycle check and the dialog shows
        // normally.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                HCLog.e(TAG, "activity not exists while showing. activity:" + activity.getLocalClassName());
                return;
            }
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Uses the same checks as show, so a dismiss after the Activity has started finishing is
        // only logged and skipped.
        ContextWrapper contextWrapper = (ContextWrapper) getContext();
        Context context = contextWrapper.getBaseContext();
        if (context == null) {
            HCLog.e(TAG, "base context is null while dismiss.");
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                HCLog.e(TAG, "activity not exists while dismiss. activity:" + activity.getLocalClassName());
                return;
            }
        }
        super.dismiss();
    }
}
