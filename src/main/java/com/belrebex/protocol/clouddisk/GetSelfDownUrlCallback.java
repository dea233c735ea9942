/*
 * Reads a response node into an int result plus one URL string and forwards both to the subclass.
 * The string travels through a MutableString holder that the CloudDiskClient unpack call fills in.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetSelfDownUrlCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        // Out-parameter holder, made new for each response. Its value is read with get() only
        // after the unpack call has returned.
        MutableString pullUrl = new MutableString();
        int _return = CloudDiskClient.__unpackGetSelfDownUrl(responseNode ,pullUrl);
        process(_return, pullUrl.get());
    }

    /**
     * Runs once per __process call, on the same thread, after unpacking is done.
     */
    protected abstract void process(int _return, java.lang.String pullUrl);
}
