package com.huawei.hwmconf.presentation.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.util.SensorTracker;

/**
 * Black screen shown over the meeting while the phone is held to the ear (proximity sensor near);
 * SensorTracker closes it with the BLACK_ACTIVITY_FINISH local broadcast.
 */
public class BlackActivity extends Activity {
    private static boolean isShow = false;

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && SensorTracker.BLACK_ACTIVITY_FINISH.equals(intent.getAction())) {
                finish();
                overridePendingTransition(0, 0);
            }
        }
    };

    public static void setShow(boolean value) {
        isShow = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = new View(this);
        view.setBackgroundColor(Color.BLACK);
        setContentView(view);
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver,
                new IntentFilter(SensorTracker.BLACK_ACTIVITY_FINISH));
        // The sensor may have moved away before this screen came up.
        if (!isShow) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The screen is dark while at the ear; only the sensor closes it.
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
