package com.huawei.hwmcommonui.ui.popup.dialog.edit;

import com.huawei.hwmcommonui.ui.popup.dialog.interfacees.DialogEditListItemClick;

public class EditDialog {
    private String title;

    private String alter;

    private int titleColor;

    private int alterColor;

    private int titleSize;

    private int alterSize;

    private int alterRelativeLayoutVisibility;

    private int inputColor;

    private boolean cancelable;

    private boolean canceledOnTouchOutside;

    private int titleGravity;

    private int alterGravity;

    private int alterImageVisibility;

    private int inputPosition;

    private int inputSize;

    private String hint;

    private String idFromJS;

    private int inputType;

    private String defaultValue;

    private int maxLength;

    private int minLength;

    private boolean allowInputNullable;

    private boolean showSoftInput;

    private String headMessage;

    private int headMessageGravity;

    private boolean window;

    private String input;

    public EditDialog(android.content.Context context, boolean value) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlter(String alter) {
        this.alter = alter;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setAlterColor(int alterColor) {
        this.alterColor = alterColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleMargin(int value, int value2, int value3, int value4) {
    }

    public void setAlterSize(int alterSize) {
        this.alterSize = alterSize;
    }

    public void setAlterRelativeLayoutVisibility(int alterRelativeLayoutVisibility) {
        this.alterRelativeLayoutVisibility = alterRelativeLayoutVisibility;
    }

    public void setInputColor(int inputColor) {
        this.inputColor = inputColor;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    public void setAlterGravity(int alterGravity) {
        this.alterGravity = alterGravity;
    }

    public void setAlterImageVisibility(int alterImageVisibility) {
        this.alterImageVisibility = alterImageVisibility;
    }

    public void setInputPosition(int inputPosition) {
        this.inputPosition = inputPosition;
    }

    public void setInputSize(int inputSize) {
        this.inputSize = inputSize;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIdFromJS(String idFromJS) {
        this.idFromJS = idFromJS;
    }

    public boolean getWindow() {
        return window;
    }

    public void addAction(String str, int value, int value2, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick onDialogButtonClick) {
    }

    public boolean ifAllowInputNullable() {
        return false;
    }

    public String getInput() {
        return input;
    }

    public void unableConfirmButton() {
    }

    public void setInputPassword() {
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setAllowInputNullable(boolean allowInputNullable) {
        this.allowInputNullable = allowInputNullable;
    }

    public void addCheckboxBelow(String str, boolean value) {
    }

    public void supportShowAndHideToggle(boolean value) {
    }

    public void setShowSoftInput(boolean showSoftInput) {
        this.showSoftInput = showSoftInput;
    }

    public void setEditHistory(java.util.List list, DialogEditListItemClick onDialogButtonClick) {
    }

    public void setForbidCopy() {
    }

    public void show() {
    }

    public void dismiss() {
    }

    public void setHeadMessage(String headMessage) {
        this.headMessage = headMessage;
    }

    public void setHeadMessageGravity(int headMessageGravity) {
        this.headMessageGravity = headMessageGravity;
    }

    public Object isChecked() {
        return null;
    }
}
