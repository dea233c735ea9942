/*
 * Receives one combined outcome: true when every permission asked for was granted, or when none
 * needed asking.
 */
package com.belrebex.minisinglesdk.utils.mypermission;

/**
 * 权限请求回调
 */
public interface PermissionCallback {
    void onPermission(boolean grant);
}
