/*
 * Turns a picked list of PictureVo into their file paths and hands those to
 * controller.handleSelectFile, along with result.path and callbackId. A failure hands over an
 * empty array instead, so the same handler answers the page either way.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.qoffice.biz.im.model.PictureVo;

import java.util.List;

class PictureListCallback implements ApiCallback<List<PictureVo>> {
    final SchemaController controller;
    final SelectFileModel result;
    final String callbackId;
    PictureListCallback(SchemaController controller, SelectFileModel result, String callbackId) {
        this.controller = controller;
        this.result = result;
        this.callbackId = callbackId;
    }
    @Override
    public void onDataReceived(List<PictureVo> data) {
        // The array keeps list order and size; for example three pictures give a three-element
        // array of their paths.
        String[] paths = new String[data.size()];
        for (int j = 0; j < data.size(); j++) {
            paths[j] = data.get(j).getPath();
        }
        this.controller.handleSelectFile(paths, this.result.path, this.callbackId);
    }

    @Override
    public void onException(int errorCode, String errorMsg) {
        // An empty array, not null, lets handleSelectFile treat a failure like a selection of zero
        // files.
        this.controller.handleSelectFile(new String[0], this.result.path, this.callbackId);
    }

    @Override
    public void onProgress(Object obj, int progress) {

    }
}
