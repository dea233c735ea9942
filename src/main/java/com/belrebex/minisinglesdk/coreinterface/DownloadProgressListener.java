/*
 * Listener notified with an integer progress value while a download runs.
 */
package com.belrebex.minisinglesdk.coreinterface;

public interface DownloadProgressListener {

    void onProgress(int progress);
}
