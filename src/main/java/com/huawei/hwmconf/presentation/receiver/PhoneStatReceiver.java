/*
 * Turns telephony broadcasts into PhoneState events on the default EventBus, so subscribers learn
 * about system phone calls without listening to telephony themselves. An outgoing-call broadcast
 * posts code 3 and returns at once. Any other broadcast reads the current call state and maps
 * idle, ringing and off-hook to codes 0, 1 and 2.
 */
package com.huawei.hwmconf.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.eventbus.PhoneState;
import com.huawei.hwmlogger.HCLog;

import org.greenrobot.eventbus.EventBus;

public class PhoneStatReceiver extends BroadcastReceiver {
    private static final String TAG = PhoneStatReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        HCLog.i(TAG, "on phone state receive");
        // The outgoing case is decided by the intent action alone, before TelephonyManager is
        // queried.
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_NEW_OUTGOING_CALL)) {
            HCLog.i(TAG, "on call outgoing");
            EventBus.getDefault().post(new PhoneState(3));
            return;
        }

        TelephonyManager tpm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A call state outside the three handled cases posts no event, so subscribers see no
        // change.
        switch (tpm.getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                HCLog.i(TAG, "CallState -> CALL_STATE_IDLE");
                EventBus.getDefault().post(new PhoneState(0));
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                HCLog.i(TAG, "CallState -> CALL_STATE_RINGING");
                EventBus.getDefault().post(new PhoneState(1));
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                HCLog.i(TAG, "CallState -> CALL_STATE_OFFHOOK");
                EventBus.getDefault().post(new PhoneState(2));
                break;
        }
    }
}
