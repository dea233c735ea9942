package com.huawei.hwmfoundation.utils.rom;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission states on vivo phones.
 */
public final class VivoUtils {
    private VivoUtils() {
    }

    /**
     * State of the front camera permission: 0 granted, -1 denied.
     */
    public static int getFrontCamState(Context context) {
        return context.checkPermission(Manifest.permission.CAMERA, android.os.Process.myPid(),
            android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED ? 0 : -1;
    }
}
