package com.huawei.hwmcommonui.ui.popup.dialog.checkbox;

public class CheckboxDialogBuilder {
    private String title;

    private String message;

    private int checkboxTextColor;

    private int messageSize;

    public CheckboxDialogBuilder(android.content.Context context, boolean value) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public android.app.Dialog show() {
        return null;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCheckboxTextColor(int checkboxTextColor) {
        this.checkboxTextColor = checkboxTextColor;
    }

    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }

}
