/*
 * Event object pairing a permission request code with a flag for whether that request was
 * cancelled; both fields are mutable, and the constructor argument replaces the field's default of
 * false.
 */
package com.huawei.hwmconf.presentation.eventbus;

public class PermissionCancel {
    private boolean isCancelPermission = false;
    private int requestCode;

    public PermissionCancel(boolean isCancelPermission, int requestCode) {
        this.isCancelPermission = isCancelPermission;
        this.requestCode = requestCode;
    }

    public boolean isCancelPermission() {
        return isCancelPermission;
    }

    public void setCancelPermission(boolean cancelPermission) {
        isCancelPermission = cancelPermission;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
