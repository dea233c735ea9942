/*
 * Handles one file's upload within a batch that shares fileInfoMap and a CountDownLatch. A success
 * stores the returned URL on that file's FileInfo, and a failure removes the file's entry. Both
 * paths count the latch down once, so the waiter is released after every file reports.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.file.model.FileInfo;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

class FileUrlCallback implements ApiCallback<String> {
    final SchemaController controller;
    final Map fileInfoMap;
    final String filePath;
    final CountDownLatch latch;
    FileUrlCallback(SchemaController controller, Map fileInfoMap, String filePath, CountDownLatch latch) {
        this.controller = controller;
        this.fileInfoMap = fileInfoMap;
        this.filePath = filePath;
        this.latch = latch;
    }
    @Override
    public void onDataReceived(String data) {
        FileInfo fileInfo = (FileInfo) this.fileInfoMap.get(this.filePath);
        if (fileInfo != null) {
            fileInfo.setUrl(data);
        }

        // Counting down after the update means a thread returning from await on this latch sees
        // the URL that was set.
        this.latch.countDown();
    }

    @Override
    public void onException(int errorCode, String errorMsg) {
        // A file that failed to upload is dropped from the result
        this.fileInfoMap.remove(this.filePath);
        this.latch.countDown();
    }

    @Override
    public void onProgress(Object obj, int progress) {

    }
}
