/*
 * Handles the pull alarm's broadcast: for "ALARM_SLEEP_ACTION" only, it clears the stored mail
 * bean and starts an inbox pull, so alarm-driven notifications report a count instead of a sender.
 */
package com.belrebex.mail.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MaillPullReceiver extends BroadcastReceiver {
    private MailManager manager = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (manager == null) {
            manager = MailManager.getInstance();
        }

        String action = intent.getAction();

        if ("ALARM_SLEEP_ACTION".equals(action)) {

            MailPullAlarmManager.getInstance().update(null);
            MailPullAlarmManager.getInstance().getMessage();
        }

    }


    private int size = 0;

}
