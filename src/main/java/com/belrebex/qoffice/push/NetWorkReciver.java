package com.belrebex.qoffice.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.belrebex.core.eventbus.EventNetworkChanged;

import de.greenrobot.event.EventBus;

/**
 * Registered by YbApplication for connectivity changes; tells the screens that follow the network
 * state (EventNetworkChanged).
 */
public class NetWorkReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            EventBus.getDefault().post(new EventNetworkChanged());
        }
    }
}
