/*
 * Static helpers that each build a CommonDialog from a context, apply a fixed set of title,
 * content, button text, listener and cancel options, and show it straight away. Every helper
 * configures the dialog before calling show(), and none returns the dialog, so callers can react
 * to it only through the listeners they pass in. The variants differ only in which setters they
 * call. Those that pass an empty string as the first setTitle argument supply body text only.
 */
package com.belrebex.base.core.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.R;

public class DialogUtils {
    /**
     * Shows arbitrary text in a custom TextView rather than through setTitle. Either Runnable may
     * be null.
     */
    public static void showDialog(final Context context, CharSequence text, final Runnable ok, final Runnable cancel) {
        // The cast requires the root of dialog_text_view to be a TextView; it is inflated with no
        // parent.
        TextView textView = (TextView) View.inflate(context, R.layout.dialog_text_view, null);
        textView.setText(text);

        // Each Runnable is wrapped in a lambda that checks it for null, so CommonDialog always
        // receives non-null listeners even when ok or cancel is null.
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (ok != null) {
                ok.run();
            }
        });
        dialog.setCancelListener(() -> {
            if (cancel != null) {
                cancel.run();
            }
        });
        dialog.setView(textView);
        dialog.show();
    }

    /**
     * Body text only, with setNoCancel applied and no confirm listener.
     */
    public static void showSimpleDialog(final Context context, final String content) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("", content);
        dialog.setNoCancel();
        dialog.show();
    }

    public static void showSimpleDialog(final Context context, final String content, CommonDialog.onConfirmListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("", content);
        dialog.setConfirmListener(listener);
        dialog.show();
    }

    /**
     * Despite its name, title is passed as the content argument with an empty title, like the
     * other showSimpleDialog variants.
     */
    public static void showSimpleDialog(Context context, String title, CommonDialog.onConfirmListener listener,
                                        CommonDialog.OnCancelListener cancelListener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("", title);
        dialog.setConfirmListener(listener);
        dialog.setCancelListener(cancelListener);
        dialog.show();
    }

    public static void showSimpleDialog(Context context, String title, String confirmText, CommonDialog.onConfirmListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("", title);
        dialog.setConfirmText(confirmText);
        dialog.setConfirmListener(listener);
        dialog.show();
    }

    /**
     * The dismiss listener is the standard Dialog one, so it fires on every dismissal, not only
     * after confirm.
     */
    public static void showSimpleDialog(Context context, String title, String confirmText, CommonDialog.onConfirmListener listener,
                                        DialogInterface.OnDismissListener dismissListener){
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("", title);
        dialog.setConfirmText(confirmText);
        dialog.setConfirmListener(listener);
        dialog.setOnDismissListener(dismissListener);
        dialog.setNoCancel();
        dialog.show();
    }

    public static void showSimpleDialogNoCancel(Context context, String title, String confirmText, CommonDialog.onConfirmListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("", title);
        dialog.setNoCancel();
        dialog.setConfirmText(confirmText);
        dialog.setConfirmListener(listener);
        dialog.show();
    }

    public static void showSimpleDialog(Context context, String title, String content, String confirmText,
            CommonDialog.onConfirmListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title, content);
        dialog.setConfirmText(confirmText);
        dialog.setConfirmListener(listener);
        dialog.show();
    }

    public static void showTitleContentDialog(Context context, String title, String message, CommonDialog.onConfirmListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title, message);
        dialog.setConfirmListener(listener);
        dialog.show();
    }

    /**
     * Unlike the other no-cancel variant, this one sets a real title and attaches no confirm
     * listener.
     */
    public static void showSimpleDialogNoCancel(Context context, String title, String message, String confirmText) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title, message);
        dialog.setConfirmText(confirmText);
        dialog.setNoCancel();
        dialog.show();
    }

    /**
     * The only showSimpleDialog variant that sets both cancel button text and a cancel listener.
     */
    public static void showSimpleDialog(Context context, String content, String confirmText, CommonDialog.onConfirmListener listener,
                                        String cancelText, CommonDialog.OnCancelListener cancelListener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("", content);
        dialog.setConfirmText(confirmText);
        dialog.setConfirmListener(listener);
        dialog.setCancelText(cancelText);
        dialog.setCancelListener(cancelListener);
        dialog.show();
    }

    /**
     * Besides setBgClickAble(false), the standard Dialog cancelling by back key and by touch
     * outside is switched off. This leaves the dialog's own controls as the way to close it.
     */
    public static void showSimpleDialogPrivacy(Context context, String title, String content, String confirmText,
            String cancelText, CommonDialog.onConfirmListener listener, CommonDialog.OnCancelListener cancelListener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title, content);
        dialog.setConfirmText(confirmText);
        dialog.setConfirmListener(listener);
        dialog.setCancelText(cancelText);
        dialog.setCancelListener(cancelListener);
        dialog.setBgClickAble(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

}
