/*
 * Bridges a response to the subclass: __process builds an empty CloudDiskResultInfo, lets
 * WorkingTrackServiceClient.__unpackUploadToExcel read the ResponseNode into it, then hands the
 * returned int and that object to process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UploadToExcelCallback implements AaceCallback {
    public UploadToExcelCallback() {
    }

    public void __process(ResponseNode r) {
        CloudDiskResultInfo absUrl = new CloudDiskResultInfo();
        int res = WorkingTrackServiceClient.__unpackUploadToExcel(r, absUrl);
        this.process(res, absUrl);
    }

    protected abstract void process(int res, CloudDiskResultInfo info);
}
