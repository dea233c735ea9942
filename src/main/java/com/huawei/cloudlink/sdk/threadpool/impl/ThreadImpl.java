/*
 * Wraps one task as a start-once unit that is handed to the shared thread runner together with an
 * optional group name and a priority. The group has to be set before start, because start fixes
 * the callable and any later start is ignored. Cancel, pause, resume and concurrency calls all
 * forward to the runner, using the stored callable or group name. Runnables are wrapped in an
 * adapter that records the call stack of the code that wrapped them.
 */
package com.huawei.cloudlink.sdk.threadpool.impl;

import android.os.Handler;

import com.huawei.cloudlink.sdk.threadpool.CloudLinkThread;
import com.huawei.cloudlink.sdk.threadpool.ThreadLogger;
import com.huawei.cloudlink.sdk.threadpool.ThreadPriority;
import com.huawei.cloudlink.sdk.threadpool.runner.RunnerController;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Callable;

public class ThreadImpl implements CloudLinkThread {

    private Callable<?> mCallable;

    private boolean mStarted = false;

    private ThreadPriority mPriority = ThreadPriority.NORMAL;

    private String mGroupName = null;

    protected ThreadImpl() {
        ThreadLogger.i(" new ThreadImpl: " + this);
    }

    public static Callable<Object> callable(Runnable task) {
        // The exception is never thrown; it exists only to capture the current call stack as text,
        // which the adapter keeps in its stackTrace field.
        Exception ex = new Exception();
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result, true);
        ex.printStackTrace(printWriter);
        String stackTrace = result.getBuffer().toString();
        return new ThreadImpl.RunnableAdapter<>(task, null, stackTrace);
    }

    @Override
    public Callable<?> start(Runnable task) {
        if (task == null) {
            ThreadLogger.e(" start task is null ");
            // A null task starts nothing and returns the callable from any earlier start, or null
            // if none.
            return mCallable;
        }

        ThreadLogger.i(" ThreadImpl start: " + task + " mStarted: " + mStarted + " mGroupName: " + mGroupName + " mPriority: " + mPriority);
        // A second start keeps and returns the first callable; the new task is not run.
        if (!mStarted) {
            mCallable = callable(task);
            RunnerController.getThreadRunner().runTask(mCallable, null, mGroupName, mPriority);
            mStarted = true;
        }
        return mCallable;
    }

    @Override
    public void start(Callable<?> task, Handler.Callback callback) {
        if (!mStarted) {
            mCallable = task;
            RunnerController.getThreadRunner().runTask(task, callback, mGroupName, mPriority);
            mStarted = true;
        }
    }

    @Override
    public void cancel(boolean mayInterruptIfRunning) {
        RunnerController.getThreadRunner().cancelTask(mCallable, mayInterruptIfRunning);
    }

    /**
     * Not guarded by the started flag, but this class passes the priority to the runner only at
     * start.
     */
    @Override
    public void setPriority(ThreadPriority priority) {
        mPriority = priority;
    }

    @Override
    public void addThread2Group(String groupName) {
        if (!mStarted) {
            mGroupName = groupName;
        }
    }

    /**
     * Clears whatever group is set regardless of the name passed, and only before start.
     */
    @Override
    public void removeThreadFromGroup(String groupName) {
        if (!mStarted) {
            mGroupName = null;
        }
    }

    @Override
    public void cancelGroupThread(boolean mayInterruptIfRunning) {
        RunnerController.getThreadRunner().cancelGroup(mGroupName, mayInterruptIfRunning);
    }

    @Override
    public void pauseGroupThread() {
        RunnerController.getThreadRunner().pauseGroup(mGroupName);
    }

    @Override
    public void resumeGroupThread() {
        RunnerController.getThreadRunner().resumeGroup(mGroupName);
    }

    @Override
    public void setGroupConcurrents(int concurrents) {
        RunnerController.getThreadRunner().setGroupConcurrents(mGroupName, concurrents);
    }

    @Override
    public boolean isCancelled() {
        return RunnerController.getThreadRunner().isTaskCancelled(mCallable);
    }

    @Override
    public String getGroupName() {
        return mGroupName;
    }

    @Override
    public ThreadPriority getPriority() {
        return mPriority;
    }

    public static final class RunnableAdapter<T> implements Callable<T> {
        public final Runnable task;
        final T result;
        public final String stackTrace;

        RunnableAdapter(Runnable task, T result, String stackTrace) {
            ThreadLogger.i(" new RunnableAdapter task: " + task);
            this.task = task;
            this.result = result;
            this.stackTrace = stackTrace;
        }

        /**
         * Runs the task on the thread that calls this method and returns the fixed result, which
         * is null for adapters made by callable.
         */
        public T call() {
            this.task.run();
            return this.result;
        }
    }
}
