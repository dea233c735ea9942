/*
 * Starting the service first calls startMaillPull, on the main thread, then runs getMessage on a
 * new worker thread and stops the service when that returns. Each start gets its own thread.
 */
package com.belrebex.mail.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.belrebex.mail.manager.MailPullAlarmManager;

/**
 * Sets up the mail pull and pulls the inboxes once, off the main thread.
 */
public class MailPullService extends Service {

    public static void startService(Context context) {
        context.startService(new Intent(context, MailPullService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        MailPullAlarmManager.getInstance().startMaillPull();
        new Thread(new Runnable() {
            @Override
            public void run() {
                MailPullAlarmManager.getInstance().getMessage();
                // Stopping by startId only ends the service if no later start has arrived since,
                // so a pull still running for a newer start is not cut short.
                stopSelf(startId);
            }
        }).start();
        // Not sticky: if the process is killed, the service is not restarted until something
        // starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
