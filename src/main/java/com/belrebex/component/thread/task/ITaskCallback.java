package com.belrebex.component.thread.task;

/**
 * What a background task reports, on the main thread.
 */
public interface ITaskCallback<Result> {

    void onBeforeCall();

    void onAfterCall();

    void onComplete(Result result);

    void onException(Throwable e);

    void onCancelled();

    void onProgress(long current, long total, Object... extras);
}
