package com.huawei.hwmconf.presentation.board;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.hwmlogger.HCLog;

/**
 * Receiver for board projection broadcasts during a meeting; the meeting end unregisters it.
 */
public class BoardProjectionReceiver extends BroadcastReceiver {
    private static final String TAG = BoardProjectionReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        HCLog.i(TAG, "board projection action: " + (intent == null ? null : intent.getAction()));
    }
}
