/*
 * Reports the outcome for one path to the page callback as JSON, with state 1 on success and 0 on
 * failure, each paired with the path. The received data and error details are not included in the
 * reply.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class FileStateCallback implements ApiCallback<String> {
    final SchemaController controller;
    final String path;
    final String callbackId;
    FileStateCallback(SchemaController controller, String path, String callbackId) {
        this.controller = controller;
        this.path = path;
        this.callbackId = callbackId;
    }
    @Override
    public void onDataReceived(String data) {
        Map<String, Object> temp = new HashMap<>();
        // For example, success for path "a.txt" yields a map with state 1 and filePath "a.txt",
        // serialized by CommonUtils.toJson.
        temp.put("state", 1);
        temp.put("filePath", this.path);
        ResponeUtil.callJsNew(this.controller.mWebview, this.callbackId, CommonUtils.toJson(temp));
    }

    @Override
    public void onException(int errorCode, String errorMsg) {
        Map<String, Object> temp = new HashMap<>();
        // Only the state value differs from the success reply; errorCode and errorMsg are dropped.
        temp.put("state", 0);
        temp.put("filePath", this.path);
        ResponeUtil.callJsNew(this.controller.mWebview, this.callbackId, CommonUtils.toJson(temp));
    }

    @Override
    public void onProgress(Object obj, int progress) {

    }
}
