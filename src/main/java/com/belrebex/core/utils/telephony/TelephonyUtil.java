/*
 * Reports SIM slot information from SubscriptionManager, which exists only from API 22
 * (LOLLIPOP_MR1), and gives fixed answers on older devices. GetTelephonyStatus is static and
 * answers through the TelephonyStatus callback. getSimInfoBySubscriptionManager needs an instance
 * and returns the list directly.
 */
package com.belrebex.core.utils.telephony;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

public class TelephonyUtil {
    public static void GetTelephonyStatus(Context context, TelephonyStatus status) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Without READ_PHONE_STATE the method returns silently, so the callback is never
            // invoked and callers must not wait on it.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            int sSimNums = SubscriptionManager.from(context).getActiveSubscriptionInfoCount();
            int sSimMaxNums = SubscriptionManager.from(context).getActiveSubscriptionInfoCountMax();
            if (status != null) {
                // Dual SIM means more than one slot, and the second flag is true when every slot
                // is active; for example, max 2 and active 1 gives (true, false).
                status.onGetStatus(sSimMaxNums > 1, sSimNums == sSimMaxNums);
            }
        } else {
            if (status != null) {
                // Below API 22 the answer is always (false, false), even on dual-SIM hardware.
                status.onGetStatus(false, false);
            }
        }
    }


    /**
     * Returns null both below API 22 and without the permission, so callers must check for null.
     */
    public List<SubscriptionInfo> getSimInfoBySubscriptionManager(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return SubscriptionManager.from(context).getActiveSubscriptionInfoList();
            }
        }
        return null;
    }

    public interface TelephonyStatus {
        void onGetStatus(boolean isDualSim, boolean isOpenDualSim);
    }
}
