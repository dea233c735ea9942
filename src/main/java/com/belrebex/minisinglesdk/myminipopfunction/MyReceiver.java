/*
 * Answers any broadcast it receives by sending a "mini_action_type" broadcast carrying action code
 * 5 and icon_in_desk set to true; the incoming intent is never read.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("desk", "onReceive");
        Intent intent_action = new Intent("mini_action_type");
        Bundle bundle = new Bundle();
        bundle.putInt("mini_action_type", 5);
        bundle.putBoolean("icon_in_desk", true);
        intent_action.putExtras(bundle);
        context.sendBroadcast(intent_action);
    }
}
