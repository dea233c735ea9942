package com.huawei.hwmcommonui.ui.popup.dialog.progressbar;

public class ProgressBarDialog {
    private Object cancelButtonListener;

    private Object progress;

    public ProgressBarDialog(android.app.Activity activity, boolean value, Object obj) {
    }

    public void setCancelButtonListener(Object cancelButtonListener) {
        this.cancelButtonListener = cancelButtonListener;
    }

    public void setDownloadedFileNumber(Object obj, Object obj2) {
    }

    public void setProgress(Object progress) {
        this.progress = progress;
    }

    public void show() {
    }

}
