/*
 * Wraps one CheckboxDialog that is created up front with the initial checked state. Each setter
 * forwards to that dialog and returns the builder for chaining, and show opens the dialog and
 * hands it back. Because the dialog exists from construction, every call works on the same
 * instance, before or after show.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.checkbox;

import android.app.Dialog;
import android.content.Context;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;

/**
 * Builds and shows a CheckboxDialog; message and checkbox colour may also be set after show.
 */
public class CheckboxDialogBuilder {
    private final CheckboxDialog dialog;

    public CheckboxDialogBuilder(Context context, boolean checked) {
        dialog = new CheckboxDialog(context, checked);
    }

    public CheckboxDialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public CheckboxDialogBuilder setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public CheckboxDialogBuilder setMessageSize(int size) {
        dialog.setMessageSize(size);
        return this;
    }

    public CheckboxDialogBuilder setCheckboxText(String text) {
        dialog.setCheckboxText(text);
        return this;
    }

    public CheckboxDialogBuilder setCheckboxTextColor(int color) {
        dialog.setCheckboxTextColor(color);
        return this;
    }

    public CheckboxDialogBuilder addAction(String title, ButtonParams.OnDialogButtonClick listener) {
        // Passes -1 for both style and button id; what -1 means is decided by the base dialog's
        // addAction.
        return addAction(title, -1, -1, listener);
    }

    public CheckboxDialogBuilder addAction(String title, int style, ButtonParams.OnDialogButtonClick listener) {
        // Passes -1 for the button id only; the given style goes through unchanged.
        return addAction(title, style, -1, listener);
    }

    public CheckboxDialogBuilder addAction(String title, int style, int btnId,
            ButtonParams.OnDialogButtonClick listener) {
        dialog.addAction(title, style, btnId, listener);
        return this;
    }

    /**
     * The dialog is returned typed as a plain Dialog, so reading isChecked from it after a button
     * click needs the CheckboxDialog type.
     */
    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
