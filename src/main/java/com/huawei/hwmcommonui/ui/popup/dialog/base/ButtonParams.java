package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.app.Dialog;
import android.widget.Button;

/**
 * A dialog button: its text, its text colour (-1 keeps the layout's colour) and its click listener.
 */
public class ButtonParams {
    private String text;

    private int textColor = -1;

    private OnDialogButtonClick listener;

    public ButtonParams(String text, OnDialogButtonClick listener) {
        this.text = text;
        this.listener = listener;
    }

    public ButtonParams(String text, int textColor, OnDialogButtonClick listener) {
        this.text = text;
        this.textColor = textColor;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public OnDialogButtonClick getListener() {
        return listener;
    }

    /**
     * Click on a dialog button: the dialog, the button and the button's index.
     */
    public interface OnDialogButtonClick {
        void onClick(Dialog dialog, Button button, int index);
    }
}
