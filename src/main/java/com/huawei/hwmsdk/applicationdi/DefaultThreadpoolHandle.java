/*
 * Backs the foundation threading interface with the CloudLink thread library. start and startTask
 * run work on threads from CloudLinkThreadFactory, while startLongTask uses a plain Java thread.
 * The RxJava scheduler and stopTask both go through the CloudLinkThreadRunner singleton.
 */
package com.huawei.hwmsdk.applicationdi;

import com.huawei.cloudlink.sdk.threadpool.CloudLinkThreadFactory;
import com.huawei.cloudlink.sdk.threadpool.ThreadLogger;
import com.huawei.cloudlink.sdk.threadpool.runner.CloudLinkThreadRunner;
import com.huawei.hwmfoundation.depency.IThreadpoolHandle;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class DefaultThreadpoolHandle implements IThreadpoolHandle {
    public DefaultThreadpoolHandle() {
        // DEBUG is set on the class, so creating this handler turns off ThreadLogger debug output
        // for the whole process.
        ThreadLogger.DEBUG = false;
    }

    @Override
    public void start(Runnable runnable) {
        CloudLinkThreadFactory.newThread().start(runnable);
    }

    @Override
    public void startLongTask(Runnable runnable) {
        // Nothing is returned here, so a long task started this way cannot be handed to stopTask.
        new Thread(runnable).start();
    }

    @Override
    public Scheduler getSubThreadSchedule() {
        return Schedulers.from(CloudLinkThreadRunner.getInstance().getThreadPool());
    }

    @Override
    public Callable<?> startTask(Runnable runnable) {
        // Unlike start, this returns the factory's Callable, which the caller must keep to cancel
        // the task later through stopTask.
        return CloudLinkThreadFactory.newThread().start(runnable);
    }

    @Override
    public void stopTask(Callable<?> task, boolean mayInterruptIfRunning) {
        CloudLinkThreadRunner.getInstance().cancelTask(task, mayInterruptIfRunning);
    }
}
