/*
 * Runs an Android Service that, on API 26 and above, moves itself to the foreground with a
 * notification from HWNotificationManager. It also relays its create and destroy callbacks to
 * every IServiceStatusListener held by HWForegroundServiceManager. onCreate starts the
 * notification, notifies listeners, then creates and registers a ScreenBroadcastManage. onDestroy
 * reverses this: it removes the notification, notifies listeners, releases HWNotificationManager
 * and unregisters the screen listener, so onCreate must have run first. Binding hands out a
 * MyBinder that gives in-process clients this instance, and removing the app's last task stops the
 * service and posts a FloatWindowState close event.
 */
package com.huawei.hwmfoundation.foregroundservice.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.huawei.hwmfoundation.eventbus.FloatWindowState;
import com.huawei.hwmfoundation.foregroundservice.HWForegroundServiceManager;
import com.huawei.hwmfoundation.foregroundservice.HWNotificationManager;
import com.huawei.hwmfoundation.foregroundservice.ScreenBroadcastManage;
import com.huawei.hwmfoundation.foregroundservice.listener.IServiceStatusListener;
import com.huawei.hwmfoundation.foregroundservice.util.Utils;
import com.huawei.hwmlogger.HCLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:前台服务
 */
public class HWForegroundService extends Service {

    private static final String TAG = HWForegroundService.class.getSimpleName();

    /**
     * Created in registerScreenListener during onCreate and used again in onDestroy, so it stays
     * null until onCreate has run.
     */
    private ScreenBroadcastManage screenBroadcastManage;

    public HWForegroundService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A foreground notification is only attempted on Android O (API 26) and later; on older
        // versions the service runs without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }

        // Listeners are read from the shared manager singleton each time, and a null or empty list
        // simply skips the callbacks.
        if (!Utils.isEmpty(HWForegroundServiceManager.getInstance().getListeners())) {
            for (IServiceStatusListener onServiceStatusListener : HWForegroundServiceManager.getInstance().getListeners()) {
                onServiceStatusListener.onCreate();
            }
        }

        registerScreenListener();
        HCLog.i (TAG, " start OnCreate ");
    }

    private void registerScreenListener() {
        screenBroadcastManage = new ScreenBroadcastManage(this);
        screenBroadcastManage.registerListener();
    }

    /**
     * <func desc > 绑定自定义Binder
     *
     * @param intent 数据
     * @return IBinder
     * @see Service #onBind(Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
        HCLog.i(TAG, " start onBind ");
        return new MyBinder();
    }


    /**
     * 返回START_NOT_STICKY，该Service被回收后不会自动重启。
     *
     * @param intent  数据
     * @param flags   标识
     * @param startId 标识
     * @return START_NOT_STICKY
     * @see Service #onStartCommand(Intent, int, int)
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // super.onStartCommand is called only so its value can be logged; START_NOT_STICKY is
        // returned regardless, so the system does not recreate the service after killing it.
        HCLog.i(TAG, " onStartCommand + " + super.onStartCommand(intent, flags, startId));
        return START_NOT_STICKY;
    }

    /**
     * <func desc > 当任务被移除时被调用
     *
     * @param rootIntent task被移除时的intent
     * @see Service #onTaskRemoved(Intent)
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        HCLog.i(TAG, " onTaskRemoved ");
        ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.AppTask> appTasks = manager.getAppTasks();

        // Only an empty, non-null task list stops the service; a null list or one with remaining
        // tasks leaves it running.
        if (appTasks != null && appTasks.size() == 0) {
            HCLog.i(TAG, "close service since all tasks removed ");
            stopSelf();

            // 通知关闭悬浮窗
            EventBus.getDefault().post(new FloatWindowState("close_float_window_and_end_conf_action"));
        }
    }

    /**
     * <func desc > service 销毁调此方法.
     *
     * @see Service #onDestroy()
     */
    @Override
    public void onDestroy() {
        HCLog.i(TAG, " onDestroy ");
        // 取消前台服务的通知
        stopForeground(true);

        // Listeners hear onDestroy after the notification is removed but before the notification
        // manager is released and the screen receiver is unregistered.
        if (!Utils.isEmpty(HWForegroundServiceManager.getInstance().getListeners())) {
            for (IServiceStatusListener onServiceStatusListener : HWForegroundServiceManager.getInstance().getListeners()) {
                onServiceStatusListener.onDestroy();
            }
        }
        HWNotificationManager.getInstance().release();
        screenBroadcastManage.unregisterListener();
        super.onDestroy();
    }

    /**
     * 前台服务创建通知
     */
    public void startForegroundNotification() {

        HCLog.i(TAG, "HWM Service startForegroundNotification " + System.currentTimeMillis());
        try {
            Notification notification = HWNotificationManager.getInstance().getNotification();
            if (notification != null) {
                // A null notification skips startForeground, and any exception from building or
                // posting it is caught and logged, so onCreate still goes on to notify listeners
                // and register the screen listener.
                startForeground(110, notification);
            }
        } catch (Exception e) {
            HCLog.e(TAG, " startForegroundNotification error");
        }
    }


    /**
     * Returned by onBind; getService exposes the enclosing service instance directly to clients in
     * the same process.
     */
    public class MyBinder extends Binder {
        /* get service */
        public HWForegroundService getService() {
            return HWForegroundService.this;
        }

    }
}
