/*
 * Unpacks a response node into an int result plus two strings, a file id and a pull URL. All three
 * are passed to the subclass in that order.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class UploadOrgEndCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        // Both holders start as empty strings. If the unpack call does not assign one, process
        // receives "" for it.
        MutableString fileId = new MutableString("");
        MutableString pullUrl = new MutableString("");
        int _return = CloudDiskClient.__unpackUploadOrgEnd(responseNode ,fileId, pullUrl);
        // Both get() calls run after unpacking, so each sees whatever value the unpack call
        // stored.
        process(_return, fileId.get(), pullUrl.get());
    }

    protected abstract void process(int _return, java.lang.String fileId, java.lang.String pullUrl);
}
