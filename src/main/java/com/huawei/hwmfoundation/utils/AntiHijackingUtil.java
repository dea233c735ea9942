package com.huawei.hwmfoundation.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/**
 * Guards against showing meeting screens where the user cannot see them.
 */
public final class AntiHijackingUtil {
    private AntiHijackingUtil() {
    }

    /**
     * True while the screen is off or locked.
     */
    public static boolean isReflectScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean screenOff = pm != null && !pm.isInteractive();
        boolean locked = km != null && km.isKeyguardLocked();
        return screenOff || locked;
    }
}
