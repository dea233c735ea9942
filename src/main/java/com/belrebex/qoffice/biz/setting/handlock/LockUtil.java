package com.belrebex.qoffice.biz.setting.handlock;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Device checks of the screen lock.
 */
public class LockUtil {

    /**
     * True when the device has a fingerprint sensor and at least one fingerprint enrolled.
     */
    public static boolean isSupportFingerPrint(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }
}
