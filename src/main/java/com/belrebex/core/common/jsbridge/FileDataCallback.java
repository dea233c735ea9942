/*
 * Handles one file's data request within a batch that shares fileInfoMap and a CountDownLatch.
 * Each outcome writes into the FileInfo stored under filePath and then counts the latch down once.
 * A thread waiting on the latch can read the map when the count reaches zero.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.file.model.FileInfo;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

class FileDataCallback implements ApiCallback<String> {
    final SchemaController controller;
    final Map fileInfoMap;
    final String filePath;
    final CountDownLatch latch;
    FileDataCallback(SchemaController controller, Map fileInfoMap, String filePath, CountDownLatch latch) {
        this.controller = controller;
        this.fileInfoMap = fileInfoMap;
        this.filePath = filePath;
        this.latch = latch;
    }
    @Override
    public void onDataReceived(String data) {
        // The map may hold no entry for this path; the update is then skipped but the latch still
        // counts down.
        FileInfo fileInfo = (FileInfo) this.fileInfoMap.get(this.filePath);
        if (fileInfo != null) {
            // The received string is parsed as JSON into a generic Object before being stored as
            // the file's data.
            fileInfo.setData(CommonUtils.parseJson(data, Object.class));
        }
        this.latch.countDown();
    }

    @Override
    public void onException(int errorCode, String errorMsg) {
        FileInfo fileInfo = (FileInfo) this.fileInfoMap.get(this.filePath);
        if (fileInfo != null) {
            // On failure the error message text is stored as the data, so the result still carries
            // an entry for this file.
            fileInfo.setData(errorMsg);
        }
        this.latch.countDown();
    }

    @Override
    public void onProgress(Object obj, int progress) {

    }
}
