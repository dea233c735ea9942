package com.huawei.clpermission;

/**
 * Answer to a permission request as a whole: all granted or not.
 */
public interface CLPPermissionGrentListener {
    void onGrant();

    void onDeny();
}
