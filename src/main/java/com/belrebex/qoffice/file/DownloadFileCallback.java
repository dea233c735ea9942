package com.belrebex.qoffice.file;

import com.belrebex.base.core.utils.ApiCallback;

/**
 * Download (or upload) events of one transfer, as callers of IFileManager want them: the
 * ApiCallback answers are turned into success, failure and progress of the transfer.
 */
public abstract class DownloadFileCallback implements ApiCallback<String> {

    public abstract void downloadStatusChanged(long downloadId, int status, String errMsg);

    public abstract void downloadprogressChanged(long downloadId, int progress);

    public abstract void fileDownloadSuccess(long downloadId, String filePath, String contentType);

    public abstract void fileDownloadFailure(long downloadId, long code, String errMsg);

    public abstract void fileDownloadProgress(long downloadId, long allSize, long downSize, boolean isComplete);

    @Override
    public void onDataReceived(String path) {
        fileDownloadSuccess(0, path, null);
    }

    @Override
    public void onException(int errCode, String errMsg) {
        fileDownloadFailure(0, errCode, errMsg);
    }

    @Override
    public void onProgress(Object msgType, int percent) {
        downloadprogressChanged(0, percent);
    }
}
