/*
 * Tracks network connectivity and pushes the device's local IP into the SDK. On connect, or on a
 * change of network type, a timer polls NetworkUtils.getIpAddress every second. The first
 * non-empty address is applied on the main thread to the private network API, and to the data
 * conference when one is active; polling then stops. On disconnect, polling stops and the SDK's
 * local IP is cleared. networkType and the timer/task pair are shared by the observer callbacks,
 * updateNetworkType and the timer thread.
 */
package com.huawei.hwmsdk.common;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.network.NetworkChangeObserver;
import com.huawei.hwmfoundation.utils.network.NetworkType;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;

import java.util.Timer;
import java.util.TimerTask;

public class NetworkObserver implements NetworkChangeObserver {
    static final String TAG = NetworkObserver.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance(Application) publishes a fully built
     * instance.
     */
    private static volatile NetworkObserver instance;

    final Application application;

    /**
     * Timer and task are replaced together and nulled together by stopTimerTask.
     */
    private Timer timer = null;

    private TimerTask task;

    /**
     * Starts as NETWORK_NO, so the first connected type passed to updateNetworkType starts
     * polling.
     */
    private NetworkType networkType = NetworkType.NETWORK_NO;

    private NetworkObserver(Application application) {
        this.application = application;
    }

    /**
     * Returns null until getInstance(Application) has been called once.
     */
    public static NetworkObserver getInstance() {
        return instance;
    }

    /**
     * Only the first call's Application is kept; later arguments are ignored.
     */
    public static NetworkObserver getInstance(Application application) {
        if (instance == null) {
            synchronized (NetworkObserver.class) {
                if (instance == null) {
                    instance = new NetworkObserver(application);
                }
            }
        }
        return instance;
    }

    public void updateNetworkType(NetworkType type) {
        if (type == null) {
            HCLog.i(TAG, "updateNetworkType error param " + " null");
            return;
        }
        // The same type again does not restart polling.
        if (this.networkType == type) {
            HCLog.i(TAG, "updateNetworkType network not changed " + type);
            return;
        }
        // Disconnect stops any running poll and clears the SDK IP to an empty string.
        if (NetworkType.NETWORK_NO == type) {
            HCLog.i(TAG, "updateNetworkType network disconnect.");
            stopTimerTask();
            PrivateNativeSDK.getPrivateNetworkApi().setLocalIp("");
            this.networkType = type;
            return;
        }
        if (this.networkType != type) {
            // startGetIpTimerTask cancels any previous poll before starting a new one.
            HCLog.i(TAG, "updateNetworkType network changed, network type: " + type);
            this.networkType = type;
            startGetIpTimerTask();
        }
    }

    @Override
    public void onNetworkConnected(NetworkType type) {
        HCLog.i(TAG, "network connect, network type: " + type);
        if (Foundation.getUTHandle() != null) {
            Foundation.getUTHandle().networkChange();
        }
        this.networkType = type;
        startGetIpTimerTask();
    }

    @Override
    public void onNetworkDisconnected() {
        HCLog.i(TAG, "network disconnect.");
        if (Foundation.getUTHandle() != null) {
            Foundation.getUTHandle().networkChange();
        }
        stopTimerTask();
        PrivateNativeSDK.getPrivateNetworkApi().setLocalIp("");
        networkType = NetworkType.NETWORK_NO;
    }

    private void startGetIpTimerTask() {
        HCLog.i(TAG, " enter startTimer ");
        // Stopping first ensures at most one polling timer exists.
        stopTimerTask();
        task = new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's background thread, not the main thread.
                String ipAddress = NetworkUtils.getIpAddress(application);
                HCLog.i(TAG, "getIpAddress: " + StringUtil.formatIp(ipAddress));
                if (!TextUtils.isEmpty(ipAddress)) {
                    HwmContext.getInstance().runOnMainThread(() -> {
                        // Inside the lambda, this is the TimerTask. If a newer start or a stop
                        // replaced or cleared the task before this posted block ran, the stale
                        // address is dropped.
                        if (NetworkObserver.this.task != this) {
                            return;
                        }
                        HCLog.i(TAG, "get ip success, set to sdk.");
                        PrivateNativeSDK.getPrivateNetworkApi().setLocalIp(ipAddress);
                        if (NativeSDK.getConfMgrApi().isInConf()) {
                            DataConfHelper.setLocalIp(ipAddress);
                        }
                        // Polling ends after the first success. An empty address leaves the timer
                        // polling again one second later.
                        stopTimerTask();
                    });
                }
            }
        };
        timer = new Timer("app_get_ipaddress");
        // First run is immediate, then the task repeats every 1000 ms.
        timer.schedule(task, 0L, 1000L);
    }

    /**
     * Cancelling lets a run already in progress finish. Nulling task then makes that run's posted
     * block fail the identity check and do nothing.
     */
    final void stopTimerTask() {
        HCLog.i(TAG, " enter stopTimer ");
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }

    }
}
