/*
 * ProgressDialog subclass whose static show sets title, message, indeterminate mode, cancelability
 * and cancel listener before showing, then returns this subclass type.
 */
package com.belrebex.base.core.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 加载中提示框
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context) {
        super(context);
    }

    public static MyProgressDialog show(Context context, CharSequence title, CharSequence message,
                                        boolean indeterminate, boolean cancelable,
                                        DialogInterface.OnCancelListener cancelListener) {
        MyProgressDialog dialog = new MyProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        // A null listener is accepted and means no notification on cancel.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
