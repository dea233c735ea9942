/*
 * Turns process-wide lifecycle stops and starts into login-layer background and foreground
 * switches. It then rebroadcasts each transition on the default EventBus as an ApplicationState.
 * Both handlers post that event even when the SDK is not yet initialised or the switch is skipped,
 * so EventBus subscribers see every transition.
 */
package com.huawei.cloudlink;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;

import org.greenrobot.eventbus.EventBus;

public class ApplicationObserver implements LifecycleObserver {

    private static final String TAG = ApplicationObserver.class.getSimpleName();

    public ApplicationObserver() {
        HCLog.v(TAG, "invoke ApplicationObserver constructor");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        HCLog.d(TAG, "onBackground!");
        // The native login API is touched only after SDK pre-initialisation; before that the
        // transition is just logged.
        if (SdkPreInit.getInstance().isInit()) {
            NativeSDK.getLoginApi().switchToBackground();
        } else {
            HCLog.w(TAG, " onBackground sdk is not init ");
        }
        EventBus.getDefault().post(new ApplicationState(ApplicationState.State.BACKGROUND));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        HCLog.d(TAG, "onForeground!");
        if (SdkPreInit.getInstance().isInit()) {
            // The foreground switch is skipped for anonymous joins and whenever a private call or
            // a conference is already active.
            if (!ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
                boolean isCallExist = PrivateNativeSDK.getPrivateCallApi().isInCall();
                boolean isConfExist = NativeSDK.getConfMgrApi().isInConf();
                if (!isCallExist && !isConfExist) {
                    NativeSDK.getLoginApi().switchToForeground();
                } else {
                    HCLog.d(TAG, " onForeground not in call or in conf do nothing ");
                }
            } else {
                HCLog.d(TAG, " onForeground do nothing ");
            }

        } else {
            HCLog.w(TAG, " onForeground sdk is not init ");
        }
        // Posted on every path, including the skipped ones above.
        EventBus.getDefault().post(new ApplicationState(ApplicationState.State.FOREGROUND));

    }
}
