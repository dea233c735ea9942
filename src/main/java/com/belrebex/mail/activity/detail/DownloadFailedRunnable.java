/*
 * Runnable that reports a download failure to the given callback with code 0 and a fixed message;
 * run never uses the held activity.
 */
package com.belrebex.mail.activity.detail;

import com.belrebex.base.core.utils.ApiCallback;

class DownloadFailedRunnable implements Runnable {
    final ApiCallback callback;
    final MailWriteActivity activity;

    DownloadFailedRunnable(MailWriteActivity activity, ApiCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onException(0, "文件下载失败");
    }
}
