/*
 * Unpacks a response node into an int result and a list of FileUploadInfo, then passes both to the
 * subclass's process. The list is filled by __unpackReadyUploadUser as an out-parameter.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

import java.util.ArrayList;

public abstract class ReadyUploadUserCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        // A fresh list for each response, so entries from earlier replies never reach process.
        ArrayList<FileUploadInfo> fileInfo = new ArrayList<FileUploadInfo>();
        int _return = CloudDiskClient.__unpackReadyUploadUser(responseNode ,fileInfo);
        process(_return, fileInfo);
    }

    /**
     * Gets the same list instance that the unpack call filled.
     */
    protected abstract void process(int _return, ArrayList<FileUploadInfo> fileInfo);
}
