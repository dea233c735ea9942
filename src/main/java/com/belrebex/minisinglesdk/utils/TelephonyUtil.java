/*
 * Reads call and SIM readiness from TelephonyManager and reports both through a callback on the
 * calling thread; it also builds a device id from build fields.
 */
package com.belrebex.minisinglesdk.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class TelephonyUtil {

    public interface TelephonyStatus {
        /**
         * @param isCallStatus     设备可通话且当前空闲
         * @param isTelegramStatus sim 卡可用
         */
        void onGetStatus(boolean isCallStatus, boolean isTelegramStatus);
    }

    public static void GetTelephonyStatus(Context context, TelephonyStatus status) {
        boolean canCall = false;
        boolean simReady = false;
        // If the service is missing or a query throws, both flags stay false and the callback
        // still runs.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Call-capable here means the device has a phone radio and no call is ringing or
                // active.
                canCall = tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE
                        && tm.getCallState() == TelephonyManager.CALL_STATE_IDLE;
                simReady = tm.getSimState() == TelephonyManager.SIM_STATE_READY;
            }
        } catch (Exception e) {
        }
        if (status != null) {
            status.onGetStatus(canCall, simReady);
        }
    }

    /**
     * 由设备信息生成的伪唯一 id，不需要权限
     */
    public static String getUniquePsuedoID() {
        String devId = "35" + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // The same build fields always give the same id; the int hash codes are widened to the
        // UUID's two halves, and valueOf guards against a null fingerprint.
        return new UUID(devId.hashCode(), String.valueOf(Build.FINGERPRINT).hashCode()).toString();
    }
}
