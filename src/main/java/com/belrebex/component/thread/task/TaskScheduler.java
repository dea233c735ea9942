package com.belrebex.component.thread.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's background tasks and keeps the running ones by group, so a group can be
 * cancelled at once.
 */
public enum TaskScheduler {
    INSTANCE;

    /** Action code: cancel every task of a group. */
    public static final int ACTION_CANCEL_GROUP = 2;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final ExecutorService mSerialExecutor = Executors.newSingleThreadExecutor();
    private final List<AsyncTask<?>> mRunning = new ArrayList<>();

    public ExecutorService getExecutor() {
        return mExecutor;
    }

    ExecutorService getSerialExecutor() {
        return mSerialExecutor;
    }

    /**
     * Applies an action to the tasks of a group; 2 cancels them.
     */
    public void scheduleTask(int action, String groupName) {
        if (action != ACTION_CANCEL_GROUP) {
            return;
        }
        List<AsyncTask<?>> cancelled = new ArrayList<>();
        synchronized (mRunning) {
            Iterator<AsyncTask<?>> it = mRunning.iterator();
            while (it.hasNext()) {
                AsyncTask<?> task = it.next();
                if (groupName == null ? task.getGroupName() == null : groupName.equals(task.getGroupName())) {
                    it.remove();
                    cancelled.add(task);
                }
            }
        }
        for (AsyncTask<?> task : cancelled) {
            task.cancel();
        }
    }

    /**
     * Registers a task unless its dual policy says otherwise; false means it must not run.
     */
    boolean register(AsyncTask<?> task) {
        AsyncTask<?> old = null;
        synchronized (mRunning) {
            for (AsyncTask<?> running : mRunning) {
                if (task.sameAs(running)) {
                    old = running;
                    break;
                }
            }
            if (old != null) {
                if (task.getDualPolicy() == AsyncTask.DUAL_IGNORE_NEW) {
                    return false;
                } else if (task.getDualPolicy() == AsyncTask.DUAL_CANCEL_OLD) {
                    mRunning.remove(old);
                } else {
                    old = null;
                }
            }
            mRunning.add(task);
        }
        if (old != null) {
            old.cancel();
        }
        return true;
    }

    void unregister(AsyncTask<?> task) {
        synchronized (mRunning) {
            mRunning.remove(task);
        }
    }
}
