/*
 * Serialises IM message work: each Runnable passed to addMessageThread runs on one shared
 * background thread, one at a time and in the order it was submitted.
 */
package com.huawei.imsdk.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs IM message work in order on one background thread.
 */
public final class ThreadManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ThreadManager INSTANCE = new ThreadManager();

    private final ExecutorService messageExecutor = Executors.newSingleThreadExecutor();

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * execute throws NullPointerException for a null runnable. If a task throws, its worker thread
     * ends and the executor starts a new one for the next task.
     */
    public void addMessageThread(Runnable runnable) {
        messageExecutor.execute(runnable);
    }
}
