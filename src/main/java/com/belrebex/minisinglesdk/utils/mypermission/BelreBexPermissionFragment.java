/*
 * A headless fragment that sends runtime permission requests and reports one combined result.
 * requestPermissions sends the given array under a fixed request code. The system answers in
 * onRequestPermissionsResult, which folds the grant results into a single boolean and passes it to
 * the callback stored by setCallback. isGranted checks one permission against the host activity.
 */
package com.belrebex.minisinglesdk.utils.mypermission;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * 权限请求 Fragment
 */

public class BelreBexPermissionFragment extends Fragment {

    // 具体操作权限请求码
    private static final int PERMISSIONS_REQUEST_CODE = 1001;

    /**
     * Holds only one callback, so a later setCallback replaces it and a pending result reaches
     * whichever callback was set last.
     */
    private PermissionCallback mCallback;

    public void setCallback(PermissionCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mCallback across activity re-creation, such as rotation, so
        // a pending request can still report.
        setRetainInstance(true);
    }

    /**
     * 请求权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    void requestPermissions(@NonNull String[] permissions) {
        //进行权限请求
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    /**
     * 回调方法
     *
     * @param requestCode  请求码
     * @param permissions  请求权限
     * @param grantResults 授权码
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Results under any other request code only go to super and never reach the callback.
            case PERMISSIONS_REQUEST_CODE: {
                // An empty grantResults array (request interrupted) is treated as not
                // granted.
                boolean allGranted = grantResults.length > 0;
                //如果需要多个权限，进行循环，依次获取授权结果
                for (int grantResult : grantResults) {
                    //一旦获取的授权结果不是授权成功，则跳出第一层的循环
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        // The loop stops at the first denial; for example, results {GRANTED,
                        // DENIED, GRANTED} give false after the second entry.
                        break;
                    }
                }
                // With no callback set, the result is dropped.
                if (mCallback != null) {
                    mCallback.onPermission(allGranted);
                }
            }
        }
    }

    /**
     * if the permission is granted or not.
     *
     * @param permission permission name you check
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isGranted(String permission) {
        final FragmentActivity act = getActivity();
        if (act == null) {
            // Activity 已销毁
            throw new IllegalStateException("This fragment must be attached to an activity.");
        }
        // Activity.checkSelfPermission needs API 23, as the annotation marks; request() only calls
        // this on M and above.
        return act.checkSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED;
    }
}
