/*
 * Listens for the system connectivity broadcast and passes each one on to registered
 * NetworkChangeManager observers as a connected or disconnected call. All instances share one
 * static list of observers. registerReceiver installs at most one receiver, and unregisterReceiver
 * removes it through the Context it is given. On each broadcast, onReceive reads the active
 * network once and then calls every observer in the order they were registered.
 */
package com.huawei.rtc.internal.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the connectivity broadcast for the RTC engine and tells its network managers.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Static and copy-on-write, so observers registered or removed on other threads do not disturb
     * a broadcast loop already running.
     */
    private static final List<NetworkChangeManager> OBSERVERS = new CopyOnWriteArrayList<>();

    /**
     * The single registered receiver, or null when none; read and written only inside the two
     * synchronized methods.
     */
    private static NetworkChangeReceiver receiver;

    public static void registerObserver(NetworkChangeManager observer) {
        // Null observers and ones already in the list are ignored.
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static void unregisterObserver(NetworkChangeManager observer) {
        OBSERVERS.remove(observer);
    }

    public static synchronized void registerReceiver(Context context) {
        // A second call while a receiver is registered does nothing, so only one receiver is
        // registered at a time.
        if (receiver != null || context == null) {
            return;
        }
        receiver = new NetworkChangeReceiver();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unregisterReceiver(Context context) {
        if (receiver == null || context == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        // Cleared so a later registerReceiver call can install a new receiver.
        receiver = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both end up as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // Every broadcast notifies every observer, even when the state matches the previous
        // broadcast.
        for (NetworkChangeManager observer : OBSERVERS) {
            if (connected) {
                observer.onNetworkConnected();
            } else {
                observer.onNetworkDisconnected();
            }
        }
    }
}
