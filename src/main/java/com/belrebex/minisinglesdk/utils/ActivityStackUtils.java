/*
 * Keeps a stack of live activities fed by application lifecycle callbacks: creation and resumption
 * move an activity to the top, and destruction removes it. topActivity reads the most recently
 * created or resumed one, and finishActivity drops an activity from the stack before finishing it.
 * Every stack access is synchronized on the stack itself.
 */
package com.belrebex.minisinglesdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * 记录打开的 activity，由 MyFloatView.init 注册到 Application
 */
public class ActivityStackUtils implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStackUtils INSTANCE = new ActivityStackUtils();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStackUtils getInstance() {
        return INSTANCE;
    }

    public Activity topActivity() {
        synchronized (activities) {
            // Returns null when no activity is tracked.
            return activities.isEmpty() ? null : activities.peek();
        }
    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (activities) {
            activities.remove(activity);
        }
        // Skips finish() for an activity already finishing, so a repeated call does nothing more.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            // Removing first keeps each activity in the stack at most once, so a resume moves it
            // to the top rather than adding a duplicate.
            activities.remove(activity);
            activities.push(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
            activities.push(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
