/*
 * Implements IPermissionHandle by passing the activity and permission straight to
 * ActivityCompat.shouldShowRequestPermissionRationale, with no checks or caching of its own.
 */
package com.huawei.cloudlink.listener;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.huawei.hwmfoundation.depency.IPermissionHandle;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "PermissionHandle")
public class PermissionHandleImpl implements IPermissionHandle {
    @Override
    public boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

}
