package com.huawei.hwmfoundation.depency;

import android.app.Activity;

/**
 * Permission questions the foundation asks the host app.
 */
public interface IPermissionHandle {
    boolean shouldShowRequestPermissionRationale(Activity activity, String permission);
}
