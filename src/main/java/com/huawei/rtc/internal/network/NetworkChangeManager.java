package com.huawei.rtc.internal.network;

import android.util.Log;

/**
 * Observer that receives the device's network changes for the RTC engine.
 */
public class NetworkChangeManager {
    private static final String TAG = "HRTCEngine";

    private boolean connected = true;

    public void onNetworkConnected() {
        connected = true;
        Log.i(TAG, "network connected");
    }

    public void onNetworkDisconnected() {
        connected = false;
        Log.i(TAG, "network disconnected");
    }

    public boolean isConnected() {
        return connected;
    }
}
