/*
 * Static helpers that build a CommonDialog, wire its listeners, show it and return it. showDialog
 * adapts Runnables to the dialog's listener interfaces, while showCustormNotifyDialog passes every
 * setting straight through.
 */
package com.belrebex.minisinglesdk.widget.dialog;

import android.content.Context;

public class DialogUtils {

    /**
     * 确认框，确定执行 confirm，取消执行 cancel
     */
    public static CommonDialog showDialog(Context context, String content, final Runnable confirm, final Runnable cancel) {
        // Null Runnables are allowed, because the wrappers only run them when they are non-null.
        // The dialog still closes on either button.
        CommonDialog dialog = new CommonDialog(context, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                if (confirm != null) {
                    confirm.run();
                }
            }
        });
        dialog.setCancelListener(new CommonDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                if (cancel != null) {
                    cancel.run();
                }
            }
        });
        // The empty title makes setTitle skip the title, so only the content is shown.
        dialog.setTitle("", content);
        dialog.show();
        return dialog;
    }

    /**
     * 带标题和自定义按钮文字、颜色的提示框，颜色为 0 时用默认色
     */
    public static CommonDialog showCustormNotifyDialog(Context context, String title, String content, String confirmText,
                                                       String cancelText, int confirmColor, int cancelColor,
                                                       CommonDialog.OnCancelListener cancelListener,
                                                       CommonDialog.onConfirmListener confirmListener) {
        // Neither helper calls setNoCancel, so the cancel button is always present. A color of 0
        // leaves that button in its default color.
        CommonDialog dialog = new CommonDialog(context, confirmListener);
        dialog.setCancelListener(cancelListener);
        dialog.setTitle(title, content);
        dialog.setConfirmText(confirmText);
        dialog.setCancelText(cancelText);
        dialog.setButtonColor(confirmColor, cancelColor);
        dialog.show();
        return dialog;
    }
}
