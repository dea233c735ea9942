/*
 * Wraps a Callable with an optional callback and runs it on TaskScheduler's pooled or
 * single-thread executor. start first asks the scheduler to register the task, and the name, group
 * and dual policy may refuse it or cancel an older one. The work then runs, unregisters itself,
 * and posts onComplete or onException followed by onAfterCall to the main thread. cancel marks the
 * task, interrupts its future, unregisters it and posts onCancelled. The cancelled flag stops any
 * result callback still waiting on the main thread.
 */
package com.belrebex.component.thread.task;

import com.belrebex.component.util.Handlers;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A background task with a name and a group: runs a Callable on the scheduler's threads and
 * reports to its callback on the main thread.
 */
public class AsyncTask<Result> {

    /** Dual policy: a task of the same name and group runs beside the old one. */
    public static final int DUAL_RUN_BOTH = 0;
    /** Dual policy: while one of the same name and group runs, the new one is dropped. */
    public static final int DUAL_IGNORE_NEW = 1;
    /** Dual policy: the running one of the same name and group is cancelled. */
    public static final int DUAL_CANCEL_OLD = 2;

    private final Callable<Result> mCallable;
    private final ITaskCallback<Result> mCallback;
    private String mTaskName;
    private String mGroupName;
    /**
     * register only acts on DUAL_IGNORE_NEW and DUAL_CANCEL_OLD; any other value lets both tasks
     * run, as DUAL_RUN_BOTH does.
     */
    private int mDualPolicy = DUAL_RUN_BOTH;
    private boolean mSerialExecute;
    /**
     * Volatile because cancel may run on one thread while the worker and the main-thread post read
     * the flag on others.
     */
    private volatile boolean mCancelled;
    private Future<?> mFuture;

    public AsyncTask(Callable<Result> callable, ITaskCallback<Result> callback) {
        mCallable = callable;
        mCallback = callback;
    }

    public static AsyncTask<Void> build(Runnable runnable) {
        return new AsyncTask<>(() -> {
            runnable.run();
            return null;
        }, null);
    }

    public static <R> AsyncTask<R> build(Callable<R> callable) {
        return new AsyncTask<>(callable, null);
    }

    public static <R> AsyncTask<R> build(Callable<R> callable, ITaskCallback<R> callback) {
        return new AsyncTask<>(callable, callback);
    }

    /** Runs a plain piece of work in the background. */
    public static AsyncTask<Void> start(Runnable runnable) {
        AsyncTask<Void> task = build(runnable);
        task.start();
        return task;
    }

    public AsyncTask<Result> taskName(String taskName) {
        mTaskName = taskName;
        return this;
    }

    public AsyncTask<Result> groupName(String groupName) {
        mGroupName = groupName;
        return this;
    }

    public AsyncTask<Result> dualPolicy(int dualPolicy) {
        mDualPolicy = dualPolicy;
        return this;
    }

    public AsyncTask<Result> serialExecute(boolean serialExecute) {
        mSerialExecute = serialExecute;
        return this;
    }

    public String getTaskName() {
        return mTaskName;
    }

    public String getGroupName() {
        return mGroupName;
    }

    int getDualPolicy() {
        return mDualPolicy;
    }

    boolean sameAs(AsyncTask<?> other) {
        // A null task name never matches, so unnamed tasks are never refused or cancelled by a
        // dual policy. Two null groups count as the same group.
        return mTaskName != null && mTaskName.equals(other.mTaskName)
                && (mGroupName == null ? other.mGroupName == null : mGroupName.equals(other.mGroupName));
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public void start() {
        final TaskScheduler scheduler = TaskScheduler.INSTANCE;
        if (!scheduler.register(this)) {
            return;
        }
        if (mCallback != null) {
            Handlers.postMain(mCallback::onBeforeCall);
        }
        Runnable work = () -> {
            Result result = null;
            Throwable error = null;
            try {
                result = mCallable.call();
            } catch (Throwable e) {
                error = e;
            }
            // Unregistering before the result is posted lets a new task of the same name and group
            // register while this callback is still pending.
            scheduler.unregister(this);
            if (mCallback == null) {
                // Errors of a cancelled task, such as an interrupt caused by cancel, are not
                // printed.
                if (error != null && !mCancelled) {
                    error.printStackTrace();
                }
                return;
            }
            final Result finalResult = result;
            final Throwable finalError = error;
            Handlers.postMain(() -> {
                // If cancel came after the work finished but before this ran, none of onComplete,
                // onException or onAfterCall is called.
                if (mCancelled) {
                    return;
                }
                if (finalError != null) {
                    mCallback.onException(finalError);
                } else {
                    mCallback.onComplete(finalResult);
                }
                mCallback.onAfterCall();
            });
        };
        // If cancel runs before mFuture is set, nothing is interrupted, but the result is still
        // dropped by the mCancelled check.
        mFuture = (mSerialExecute ? scheduler.getSerialExecutor() : scheduler.getExecutor()).submit(work);
    }

    public void cancel() {
        if (mCancelled) {
            return;
        }
        mCancelled = true;
        if (mFuture != null) {
            mFuture.cancel(true);
        }
        TaskScheduler.INSTANCE.unregister(this);
        if (mCallback != null) {
            Handlers.postMain(mCallback::onCancelled);
        }
    }
}
