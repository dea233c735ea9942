/*
 * Turns the system's close-system-dialogs broadcast into home and recent-apps callbacks by reading
 * the broadcast's reason extra. startListen registers one receiver on the given context, and
 * stopListen unregisters it. The mRegistered flag makes both calls idempotent, so a second start
 * doesn't register twice and a stop never unregisters a receiver that isn't registered, which
 * Android rejects with IllegalArgumentException. The callback can be set or replaced at any time
 * and is read as each broadcast arrives.
 */
package com.belrebex.base.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听 Home 键和最近任务键
 */
public class HomeListener {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    public interface KeyFun {
        void home();

        void recent();
    }

    private final Context mContext;
    private final IntentFilter mHomeBtnIntentFilter;
    private KeyFun mKeyFun;
    private boolean mRegistered;

    private final BroadcastReceiver mHomeBtnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive with no callback set are dropped. Reasons other than the two
            // known ones are ignored.
            if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) || mKeyFun == null) {
                return;
            }
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                mKeyFun.home();
            } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                mKeyFun.recent();
            }
        }
    };

    public HomeListener(Context context) {
        mContext = context;
        mHomeBtnIntentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setInterface(KeyFun keyFun) {
        mKeyFun = keyFun;
    }

    public void startListen() {
        if (!mRegistered) {
            mContext.registerReceiver(mHomeBtnReceiver, mHomeBtnIntentFilter);
            mRegistered = true;
        }
    }

    public void stopListen() {
        if (mRegistered) {
            mContext.unregisterReceiver(mHomeBtnReceiver);
            mRegistered = false;
        }
    }
}
