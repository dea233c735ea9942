/*
 * Runs a network check in the background and hands the caller the results for internet
 * reachability and server reachability. startDetecting() resets the shared resultSet and blocks an
 * IO thread on a two-count latch. It registers mIUtilsNotifyCallback and asks the native SDK to
 * run the check. Each notification with state 1 or 2 stores a result and counts the latch down.
 * The RxJava chain then reports the same resultSet to the stored callback on the main thread,
 * whether the run finishes, times out or fails.
 */
package com.huawei.hwmbiz.login.api.impl;

import android.annotation.SuppressLint;
import android.app.Application;

import com.huawei.hwmbiz.login.api.NetworkDetectionApi;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.network.NetworkType;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.enums.UtilsNetDetectQos;
import com.huawei.hwmsdk.model.result.UtilsNetDetectResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Network detection
 *
 */

public class NetworkDetectionApiImpl implements NetworkDetectionApi {

    public static final String TAG = NetworkDetectionApi.class.getSimpleName();

    private final Application application;

    public NetworkDetectionApiImpl(Application application) {
        this.application = application;
    }

    /**
     * Obtain an object instance.
     *
     * @param application application
     * @return Object
     */
    public synchronized static NetworkDetectionApi getInstance(Application application) {
        return ApiFactory.getInstance().getApiInstance(NetworkDetectionApiImpl.class, application, true);
    }

    /**
     * Created inside the background task and counted down by the notify callback on the SDK's
     * thread, so the callback checks it for null before use.
     */
    private CountDownLatch isFinishLatch;
    private Disposable detectDisposable;
    private HwmCallback<NetworkDetectionResultSet> callback;
    /**
     * One instance is reused for every run, so each callback receives the same object, and its
     * fields are reset at the start of each run.
     */
    private NetworkDetectionResultSet resultSet = new NetworkDetectionResultSet();

    private String confId;
    private int entrance;

    @SuppressLint("CheckResult")
    @Override
    public void startDetecting(int entrance, String confId, HwmCallback<NetworkDetectionResultSet> callback) {
        // The entrance and confId values are read later by the notify callback for usage
        // reporting, so they belong to the most recent call.
        this.entrance = entrance;
        this.confId = confId;
        this.callback = callback;
        // Disposing the earlier run fires its doOnDispose, which unregisters the notify callback
        // before the new run registers it again.
        if (detectDisposable != null) {
            detectDisposable.dispose();
        }
        detectDisposable = Observable.fromCallable(() -> {
            this.resultSet.serverDetectionResult = null;
            this.resultSet.internetDetectionResult = null;
            // A count of 2 means any two notifications with state 1 or 2 release the wait, which
            // is normally one internet result and one server result.
            isFinishLatch = new CountDownLatch(2);

            NetworkType networkType = NetworkUtils.getNetworkType(this.application);
            // With no network the task throws before the SDK is called. The error consumer then
            // still reports resultSet with both results null.
            if (NetworkType.NETWORK_NO == networkType) {
                throw new RuntimeException("no network!");
            }
            // The listener is registered before netDetect is started, so an early notification
            // cannot be missed.
            PrivateNativeSDK.getPrivateUtilsApi().addPrivateUtilsNotifyCallback(mIUtilsNotifyCallback);
            PrivateNativeSDK.getPrivateUtilsApi().netDetect(0, null);
            try {
                // This blocks the IO worker until both results arrive. The timeout below bounds
                // how long the caller waits.
                isFinishLatch.await();
            } catch (InterruptedException e) {
            }
            return true;
        })
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> PrivateNativeSDK.getPrivateUtilsApi().removePrivateUtilsNotifyCallback(mIUtilsNotifyCallback))
                .subscribe(check -> {
                    // Removing the listener here and in the error branch stops later notifications
                    // from changing resultSet after it has been delivered.
                    HCLog.i(TAG, "network detecting succeed");
                    PrivateNativeSDK.getPrivateUtilsApi().removePrivateUtilsNotifyCallback(mIUtilsNotifyCallback);
                    HwmCallback<NetworkDetectionResultSet> currentCallback = this.callback;
                    if (currentCallback != null) {
                        currentCallback.onSuccess(resultSet);
                    }
                }, e -> {
                    // Failures are reported through onSuccess with whatever partial results were
                    // gathered, so callers must check each result for null.
                    HCLog.e(TAG, "network detecting fail: " + e.getMessage());
                    PrivateNativeSDK.getPrivateUtilsApi().removePrivateUtilsNotifyCallback(mIUtilsNotifyCallback);
                    HwmCallback<NetworkDetectionResultSet> currentCallback = this.callback;
                    if (currentCallback != null) {
                        currentCallback.onSuccess(resultSet);
                    }
                });
    }

    @Override
    public void cancelDetecting() {
        // The running detection is not stopped. Only delivery is suppressed, because both
        // consumers read this.callback at completion and skip a null.
        callback = null;
    }

    /**
     * Called by the native SDK for each detection step and converts each step into a
     * NetworkDetectionResult. Notifications with other states are logged and reported, but they
     * neither store a result nor release the latch.
     */
    private PrivateUtilsNotifyCallback mIUtilsNotifyCallback = new PrivateUtilsNotifyCallback() {
        @Override
        public void onNetDetectInfoNotify(UtilsNetDetectResult utilsNetDetectResult) {
            if (utilsNetDetectResult == null) {
                return;
            }
            NetworkDetectionResult networkDetectionResult = new NetworkDetectionResult();
            networkDetectionResult.currentState = utilsNetDetectResult.getCurrentState();
            networkDetectionResult.averageDelay = utilsNetDetectResult.getAverageDelay();
            networkDetectionResult.result = utilsNetDetectResult.getResult();
            // state 1: internet detection, state 2: server detection
            if (utilsNetDetectResult.getCurrentState() == 1) {
                if (resultSet != null) {
                    resultSet.setInternetDetectionResult(networkDetectionResult);
                }
                if (isFinishLatch != null) {
                    isFinishLatch.countDown();
                }
            } else if (utilsNetDetectResult.getCurrentState() == 2) {
                if (resultSet != null) {
                    resultSet.setServerDetectionResult(networkDetectionResult);
                }
                if (isFinishLatch != null) {
                    isFinishLatch.countDown();
                }
            }
            synchronized (this) {
                HCLog.i(TAG, "getAverage_delay: " + utilsNetDetectResult.getAverageDelay());
                HCLog.i(TAG, "getCurrent_state: " + utilsNetDetectResult.getCurrentState());
                HCLog.i(TAG, "getTotal_state: " + utilsNetDetectResult.getTotalState());
                HCLog.i(TAG, "getDiscard: " + utilsNetDetectResult.getDiscard());
                HCLog.i(TAG, "getIs_proxy: " + utilsNetDetectResult.getIsProxy());
                HCLog.i(TAG, "getIs_return: " + utilsNetDetectResult.getIsReturn());
                HCLog.i(TAG, "getSn: " + utilsNetDetectResult.getSn());
                HCLog.i(TAG, "name: " + utilsNetDetectResult.getResult().name());
            }
            // Every notification, including states other than 1 and 2, is sent to usage tracking
            // with the entrance and confId from the latest startDetecting call.
            Foundation.getUTHandle().addUTNetworkDetect(entrance, confId, utilsNetDetectResult.getResult().name(), utilsNetDetectResult.getCurrentState(), utilsNetDetectResult.getAverageDelay(), utilsNetDetectResult.getMaxDelay(), utilsNetDetectResult.getMinDelay(), utilsNetDetectResult.getDiscard());
        }
    };


    /**
     * Holds the two results of one run. A null field means that step never reported before
     * completion, timeout or failure.
     */
    public static class NetworkDetectionResultSet {
        private NetworkDetectionResult internetDetectionResult;

        private NetworkDetectionResult serverDetectionResult;

        public NetworkDetectionResult getInternetDetectionResult() {
            return internetDetectionResult;
        }

        public void setInternetDetectionResult(NetworkDetectionResult internetDetectionResult) {
            this.internetDetectionResult = internetDetectionResult;
        }

        public NetworkDetectionResult getServerDetectionResult() {
            return serverDetectionResult;
        }

        public void setServerDetectionResult(NetworkDetectionResult serverDetectionResult) {
            this.serverDetectionResult = serverDetectionResult;
        }
    }

    /**
     * A flat copy of the SDK result that keeps only the state, the average delay and the quality
     * rating, so that it can be serialized.
     */
    public static class NetworkDetectionResult implements Serializable {
        private static final long serialVersionUID = -4234101834288700207L;
        public int averageDelay;
        public int currentState;
        public UtilsNetDetectQos result;
    }

}
