/*
 * Wraps one broadcast receiver that turns screen on, screen off and user present broadcasts into
 * ScreenState events on the default EventBus. registerListener and unregisterListener are paired
 * through a flag, so a repeated call of either does nothing.
 */
package com.huawei.hwmfoundation.foregroundservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.hwmfoundation.eventbus.ScreenState;
import com.huawei.hwmlogger.HCLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a ScreenState event when the screen goes on or off or the user unlocks it.
 */
public class ScreenBroadcastManage {
    private static final String TAG = "ScreenBroadcastManage";

    private final Context context;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is dropped; otherwise the raw action string becomes the event.
            if (intent != null) {
                EventBus.getDefault().post(new ScreenState(intent.getAction()));
            }
        }
    };

    private boolean registered;

    public ScreenBroadcastManage(Context context) {
        this.context = context;
    }

    public void registerListener() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered on the context given to the constructor, which unregisterListener uses too.
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    public void unregisterListener() {
        if (!registered) {
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver it does not know; the
        // error is logged and the flag is cleared anyway, so a later register can run.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            HCLog.e(TAG, "unregisterListener " + e.toString());
        }
        registered = false;
    }
}
