package com.belrebex.component.thread.task;

import com.belrebex.component.util.Handlers;

import java.util.concurrent.Callable;

/**
 * A task's background work and its reports together; override only what is needed.
 */
public class Callback<Result> implements ITaskCallback<Result>, Callable<Result> {

    /**
     * The work, run off the main thread.
     */
    public Result doBackground() throws Exception {
        return null;
    }

    @Override
    public Result call() throws Exception {
        return doBackground();
    }

    /**
     * Called from the background work; hands the progress to onProgress on the main thread.
     */
    public void progress(long current, long total, Object... extras) {
        Handlers.postMain(() -> onProgress(current, total, extras));
    }

    @Override
    public void onBeforeCall() {
    }

    @Override
    public void onAfterCall() {
    }

    @Override
    public void onComplete(Result result) {
    }

    @Override
    public void onException(Throwable e) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onProgress(long current, long total, Object... extras) {
    }

    /**
     * How many new items a pull brought in.
     */
    public void onDownload(int total) {
    }
}
