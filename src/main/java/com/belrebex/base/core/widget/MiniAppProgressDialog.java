/*
 * Dialog showing only a spinning ProgressBar on a transparent window, with a static show that
 * creates and displays it.
 */
package com.belrebex.base.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 小程序加载中提示: 透明背景上的转圈
 */
public class MiniAppProgressDialog extends Dialog {

    public MiniAppProgressDialog(Context context) {
        super(context);
        // The feature request must precede setContentView; the system refuses feature requests
        // once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static MiniAppProgressDialog show(Context context, boolean cancelable) {
        MiniAppProgressDialog dialog = new MiniAppProgressDialog(context);
        dialog.setCancelable(cancelable);
        // Back dismisses it only when cancelable is true, and touches outside never do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
