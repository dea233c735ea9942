/*
 * Declares the task runner behind the pool. Tasks are identified by their Callable when run,
 * cancelled or checked, are tagged with a group name and priority, and groups can be cancelled,
 * paused, resumed or given a concurrency limit by name. The schedule methods return Futures and
 * take the same arguments as ScheduledExecutorService's methods.
 */
package com.huawei.cloudlink.sdk.threadpool.runner;

import android.os.Handler;

import com.huawei.cloudlink.sdk.threadpool.ThreadPriority;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs the pool's tasks, by priority and group, and schedules delayed ones.
 */
public interface IThreadRunner {
    boolean isTaskCancelled(Callable<?> callable);

    void runTask(Callable<?> callable, Handler.Callback callback, String groupName, ThreadPriority priority);

    void cancelTask(Callable<?> callable, boolean force);

    Future<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit);

    <V> Future<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit);

    Future<?> scheduleAtFixedRate(Runnable runnable, long initDelay, long period, TimeUnit timeUnit);

    Future<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit);

    void cancelGroup(String groupName, boolean force);

    void pauseGroup(String groupName);

    void resumeGroup(String groupName);

    void setGroupConcurrents(String groupName, int concurrents);
}
