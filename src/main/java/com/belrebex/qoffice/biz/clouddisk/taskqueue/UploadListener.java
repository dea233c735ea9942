/*
 * Callbacks for an upload's cancel, completion, failure and byte progress.
 */
package com.belrebex.qoffice.biz.clouddisk.taskqueue;

public interface UploadListener {
    void onCancel();

    void onComplete();

    void onProgress(long progress);

    void onFailed(Throwable e);
}
