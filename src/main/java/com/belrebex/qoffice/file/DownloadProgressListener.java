/*
 * Callback contract that receives download progress as an int percent.
 */
package com.belrebex.qoffice.file;

public interface DownloadProgressListener {
    void onProgress(int percent);
}
