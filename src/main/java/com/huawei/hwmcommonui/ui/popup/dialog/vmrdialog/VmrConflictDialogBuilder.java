package com.huawei.hwmcommonui.ui.popup.dialog.vmrdialog;

public class VmrConflictDialogBuilder {
    public VmrConflictDialogBuilder(Object obj) {
    }

    public Object setConfTheme(String str) {
        return null;
    }
}
