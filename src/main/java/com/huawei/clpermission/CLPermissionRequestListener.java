package com.huawei.clpermission;

import java.util.Map;

/**
 * Answer to a permission request: the result of each permission, or why the request was cancelled.
 */
public interface CLPermissionRequestListener {
    void onGrant(Map<String, CLGrantResult> permissionResults, int requestCode);

    void onCancel(String reason);
}
