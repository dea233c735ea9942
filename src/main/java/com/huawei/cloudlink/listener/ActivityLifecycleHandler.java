/*
 * Forwards activity lifecycle callbacks to the shared HCActivityManager so it can track created,
 * resumed, paused and destroyed activities, logging each step. The started, stopped and state-save
 * callbacks do no bookkeeping.
 */
package com.huawei.cloudlink.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;

public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "a";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        HCLog.i(TAG, activity + " onActivityCreated ");
        // Registration on create is paired with remove on destroy, so each tracked activity is
        // dropped once it is destroyed.
        HCActivityManager.getInstance().onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        HCLog.d(TAG, activity + " onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        HCLog.i(TAG, activity + " onActivityResumed");
        HCActivityManager.getInstance().onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        HCLog.i(TAG, activity + " onActivityPaused");
        // A pause is reported through a separate setter, not a removal; the activity stays tracked
        // until onActivityDestroyed.
        HCActivityManager.getInstance().setActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        HCLog.i(TAG, activity + " onActivityDestroyed ");
        HCActivityManager.getInstance().remove(activity);
    }
}
