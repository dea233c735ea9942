/*
 * Runs the foreground service by binding to it. A start call stores the notification to show and
 * binds with auto-create, and the connection callback tells the service to go foreground once the
 * binder arrives. Binding is asynchronous, so a stop that comes before the callback sets a waiting
 * flag, and the callback then stops and unbinds instead of starting. The manager is a lazily
 * created singleton that holds the context from init, the bound service and a list of status
 * listeners.
 */
package com.huawei.hwmfoundation.foregroundservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.huawei.hwmfoundation.depency.IForegroundServiceHandle;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;
import com.huawei.hwmfoundation.foregroundservice.listener.IServiceStatusListener;
import com.huawei.hwmfoundation.foregroundservice.service.HWForegroundService;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;

public class HWForegroundServiceManager implements IForegroundServiceHandle {
    private static final String TAG = "HWForegroundServiceManager";
    private static HWForegroundServiceManager mHWForegroundServiceManager;

    /**
     * Non-null only from a bind callback until the next stop or disconnect; stop uses it to decide
     * whether to unbind now or defer.
     */
    private HWForegroundService mService;
    private Context mContext;
    private boolean hasInit = false;
    private List<IServiceStatusListener> mListeners = new ArrayList<>();
    /**
     * Set by a stop that arrives before the service connects and cleared by each start, so a later
     * bind goes foreground again.
     */
    private boolean waitingStop = false;

    /**
     * The same instance is passed to every bind and unbind, because unbindService must receive the
     * connection that bindService was given.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service != null) {
                // The cast expects the binder that HWForegroundService returns in this process and
                // throws ClassCastException for any other binder.
                mService = ((HWForegroundService.MyBinder) service).getService();
                // A stop came while binding was pending, so the service is released right away
                // instead of shown.
                if (waitingStop) {
                    mService.stopForeground(true);
                    mContext.unbindService(connection);
                    mService = null;
                } else {
                    mService.startForegroundNotification();
                }
            } else {
                HCLog.e(TAG, "bind HWForegroundService return null binder");
            }
        }
    };

    private HWForegroundServiceManager() {

    }

    public static HWForegroundServiceManager getInstance() {
        synchronized (HWForegroundServiceManager.class) {
            if (mHWForegroundServiceManager == null) {
                mHWForegroundServiceManager = new HWForegroundServiceManager();
            }
            return mHWForegroundServiceManager;
        }
    }

    @Override
    public void init(Context context, String meetingNotificationName, String normalNotificationName, String meetingNotificationChannelId, String normalNotificationChannelId) {
        if (hasInit) {
            HCLog.i(TAG, "init : hasInit == " + hasInit);
            return;
        }
        // Start and stop build an Intent from this context and bind or unbind with it, so calling
        // them before init throws NullPointerException.
        mContext = context;
        HWNotificationManager.getInstance().init(mContext, meetingNotificationName, normalNotificationName, meetingNotificationChannelId, normalNotificationChannelId);
    }

    @Override
    public void addStatusChangeListener(IServiceStatusListener listener) {
        // Duplicates are found with equals, so adding the same listener twice keeps a single
        // entry.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(IServiceStatusListener listener) {
        if (mListeners.contains(listener)) {
            HCLog.i(TAG, "removeListener the listener has been removed !");
            mListeners.remove(listener);
        }
        HCLog.i(TAG, "removeListener no such listener!");

    }

    public void clearListeners() {
        mListeners.clear();
    }

    /**
     * Returns the live list, so changes the caller makes affect this manager's listeners.
     */
    public List<IServiceStatusListener> getListeners() {
        return mListeners;
    }

    @Override
    public void startForegroundService(int level) {
        HCLog.i(TAG, "startForegroundService only level " + System.currentTimeMillis());
        // A null message makes the notification manager build its default notification for the
        // channel that this level picks.
        HWNotificationManager.getInstance().setNotification(null, level);
        waitingStop = false;
        Intent intent = new Intent(mContext, HWForegroundService.class);
        // The service is bound rather than started; the connection callback does the foreground
        // step once the binder arrives.
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void startForegroundService(Message notification, int level) {
        HCLog.i(TAG, "startForegroundService notification & level " + System.currentTimeMillis());
        HWNotificationManager.getInstance().setNotification(notification, level);
        waitingStop = false;
        Intent intent = new Intent(mContext, HWForegroundService.class);
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void stopForegroundService() {
        HCLog.i(TAG, "stopForegroundService");
        Intent intent = new Intent(mContext, HWForegroundService.class);
        if (mService != null) {
            mService.stopForeground(true);
            mContext.unbindService(connection);
            mService = null;
        } else {
            waitingStop = true;
            HCLog.i(TAG, "stopForegroundService mService is null");
        }
        // Runs in both branches, so a started instance is stopped even when there was nothing to
        // unbind.
        mContext.stopService(intent);
    }
}
