/*
 * Keeps a static set of observers and a single static receiver for the connectivity broadcast.
 * Observers hear nothing until registerReceiver has been called. On each broadcast, onReceive asks
 * NetworkUtils for the current type and calls every observer with either a disconnect or a connect
 * that carries that type.
 */
package com.huawei.hwmfoundation.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the connectivity broadcast and tells the registered observers when the network comes or
 * goes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Copy-on-write, so onReceive iterates a snapshot, and an observer may register or unregister
     * from inside its callback without disturbing the loop.
     */
    private static final List<NetworkChangeObserver> OBSERVERS = new CopyOnWriteArrayList<>();

    private static NetworkChangeReceiver receiver;

    public static void registerObserver(NetworkChangeObserver observer) {
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static void unregisterObserver(NetworkChangeObserver observer) {
        OBSERVERS.remove(observer);
    }

    /**
     * Repeated calls register nothing new until unregisterReceiver has cleared the field.
     */
    public static synchronized void registerReceiver(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new NetworkChangeReceiver();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unregisterReceiver(Context context) {
        if (receiver == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        receiver = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkType type = NetworkUtils.getNetworkType(context);
        for (NetworkChangeObserver observer : OBSERVERS) {
            // Any type other than NETWORK_NO, including NETWORK_UNKNOWN, counts as connected.
            if (type == NetworkType.NETWORK_NO) {
                observer.onNetworkDisconnected();
            } else {
                observer.onNetworkConnected(type);
            }
        }
    }
}
