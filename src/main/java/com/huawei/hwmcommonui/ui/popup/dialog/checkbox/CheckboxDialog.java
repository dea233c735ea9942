package com.huawei.hwmcommonui.ui.popup.dialog.checkbox;

public class CheckboxDialog {

    public Object isChecked() {
        return null;
    }
}
