/*
 * Declares a handle for one pooled task. It can be started, with an optional Handler.Callback for
 * the result, cancelled, and given a priority. It can also join or leave a named group, whose
 * tasks can be cancelled, paused, resumed or limited in concurrency together.
 */
package com.huawei.cloudlink.sdk.threadpool;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * A task handle of the CloudLink thread pool, optionally in a named group.
 */
public interface CloudLinkThread {
    Callable<?> start(Runnable task);

    void start(Callable<?> task, Handler.Callback callback);

    void cancel(boolean mayInterruptIfRunning);

    void setPriority(ThreadPriority priority);

    void addThread2Group(String groupName);

    void removeThreadFromGroup(String groupName);

    void cancelGroupThread(boolean mayInterruptIfRunning);

    void pauseGroupThread();

    void resumeGroupThread();

    void setGroupConcurrents(int concurrents);

    boolean isCancelled();

    String getGroupName();

    ThreadPriority getPriority();
}
