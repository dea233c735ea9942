package com.huawei.cloudlink.sdk.threadpool.runner;

/**
 * Gives the task runner the pool uses.
 */
public final class RunnerController {
    private RunnerController() {
    }

    public static IThreadRunner getThreadRunner() {
        return CloudLinkThreadRunner.getInstance();
    }
}
