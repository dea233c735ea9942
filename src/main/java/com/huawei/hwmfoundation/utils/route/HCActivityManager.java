package com.huawei.hwmfoundation.utils.route;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the stack of live activities (fed by the lifecycle callbacks) and which one is resumed.
 * Activities created while the "marked" flag is set are remembered, so that the page that set it
 * can finish them when it comes back.
 */
public final class HCActivityManager {
    private static final HCActivityManager INSTANCE = new HCActivityManager();

    private static final Stack<Activity> ACTIVITY_STACK = new Stack<>();

    private static final String HICAR_PREFIX = "HiCar";

    private final List<Activity> markedActivities = new ArrayList<>();

    private Activity resumeActivity;

    private boolean markedWaitingForFinished;

    private HCActivityManager() {
    }

    public static HCActivityManager getInstance() {
        return INSTANCE;
    }

    public static Stack<Activity> getActivityStack() {
        return ACTIVITY_STACK;
    }

    /**
     * Whether an activity with this simple class name is alive.
     */
    public static boolean hiCarContain(String simpleName) {
        return contain(simpleName);
    }

    public static synchronized boolean contain(String simpleName) {
        return getActivityFromStack(simpleName) != null;
    }

    /**
     * The newest live activity with this simple class name, or null.
     */
    public static synchronized Activity getActivityFromStack(String simpleName) {
        synchronized (INSTANCE) {
            for (int i = ACTIVITY_STACK.size() - 1; i >= 0; i--) {
                Activity activity = ACTIVITY_STACK.get(i);
                if (activity.getClass().getSimpleName().equals(simpleName)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public synchronized void onActivityCreated(Activity activity) {
        ACTIVITY_STACK.push(activity);
        if (markedWaitingForFinished) {
            markedActivities.add(activity);
        }
    }

    public synchronized void onActivityResumed(Activity activity) {
        resumeActivity = activity;
    }

    public synchronized void setActivityPaused(Activity activity) {
        if (resumeActivity == activity) {
            resumeActivity = null;
        }
    }

    public synchronized void remove(Activity activity) {
        ACTIVITY_STACK.remove(activity);
        markedActivities.remove(activity);
        if (resumeActivity == activity) {
            resumeActivity = null;
        }
    }

    public synchronized void setMarkedWaitingForFinished(boolean markedWaitingForFinished) {
        this.markedWaitingForFinished = markedWaitingForFinished;
    }

    /**
     * Finishes the activities created while the flag was set, except the given one.
     */
    public synchronized void finishAllMarkedActivity(Activity except) {
        markedWaitingForFinished = false;
        for (Activity activity : new ArrayList<>(markedActivities)) {
            if (activity != except && !activity.isFinishing()) {
                activity.finish();
            }
        }
        markedActivities.clear();
    }

    public synchronized void finishActivity(String simpleName) {
        for (Activity activity : new ArrayList<>(ACTIVITY_STACK)) {
            if (activity.getClass().getSimpleName().equals(simpleName) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The resumed activity, else the top of the stack.
     */
    public synchronized Activity getCurActivity() {
        return resumeActivity != null ? resumeActivity : getCurrentActivity();
    }

    /**
     * The top of the stack, or null.
     */
    public synchronized Activity getCurrentActivity() {
        return ACTIVITY_STACK.isEmpty() ? null : ACTIVITY_STACK.peek();
    }

    public synchronized Activity getResumeActivity() {
        return resumeActivity;
    }

    /**
     * The topmost HiCar activity, or null.
     */
    public synchronized Activity getHiCarCurActivity() {
        for (int i = ACTIVITY_STACK.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITY_STACK.get(i);
            if (activity.getClass().getSimpleName().startsWith(HICAR_PREFIX)) {
                return activity;
            }
        }
        return null;
    }
}
