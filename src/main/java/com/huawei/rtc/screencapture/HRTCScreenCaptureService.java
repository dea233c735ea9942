/*
 * Turns a screen-capture permission result into a MediaProjection and hands it to the
 * HRTCScreenCaptureManager singleton, with the service running in the foreground. onStartCommand
 * first promotes the service to the foreground through createNotificationChannel. It then reads
 * the "code" and "data" extras, builds the projection and stores it. onDestroy removes the
 * foreground notification.
 */
package com.huawei.rtc.screencapture;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HRTCScreenCaptureService extends Service {
    private static final String TAG = "HRTCScreenCapture";
    private static final String CHANNEL_ID="hw_screen_capture_notification";
    private static final String CHANNEL_NAME="hw_screen_capture";
    private static final int NOTIFICATION_ID = 72878367;
    private static final int CODE_DEFAULT_VALUE = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Runs first so the service is already in the foreground when the projection is
            // requested.
            createNotificationChannel();
            // A missing "code" extra falls back to -1.
            int resultCode = intent.getIntExtra("code", CODE_DEFAULT_VALUE);
            Intent resultData = intent.getParcelableExtra("data");
            MediaProjectionManager mProjectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            MediaProjection projection = mProjectionManager.getMediaProjection(resultCode, resultData);
            HRTCScreenCaptureManager.getInstance().setMediaProjection(projection);
        } catch (Exception e) {
            Log.e(TAG, "onStartCommand: " + e.toString());
            HRTCScreenCaptureManager.getInstance().setMediaProjection(null);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private void createNotificationChannel(){
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        // Notification channels exist only from Android 8.0, so older versions build the
        // notification without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(CHANNEL_ID);
        }
        Notification notification = builder.build();
        // The ongoing flag stops the user from swiping the notification away while capture runs.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.defaults = Notification.DEFAULT_SOUND;
        startForeground(NOTIFICATION_ID, notification);
        Log.i(TAG, "hrtc screen capture service start");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification posted by startForeground.
        stopForeground(true);
        Log.i(TAG, "hrtc screen capture service stop");
    }
}
