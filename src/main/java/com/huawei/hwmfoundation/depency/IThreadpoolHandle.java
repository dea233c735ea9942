package com.huawei.hwmfoundation.depency;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * The threads the meeting SDK runs its background work on.
 */
public interface IThreadpoolHandle {
    void start(Runnable runnable);

    void startLongTask(Runnable runnable);

    Scheduler getSubThreadSchedule();

    /**
     * Starts the task and returns the handle stopTask takes.
     */
    Callable<?> startTask(Runnable runnable);

    void stopTask(Callable<?> task, boolean mayInterruptIfRunning);
}
