/*
 * Unpacks a response node into an int result and a URL string, then hands both to the subclass.
 * The string comes back through a MutableString holder.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class ShareSelfFileCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        // Out-parameter holder for __unpackShareSelfFile. It is read with get() only once that
        // call returns.
        MutableString shareUrl = new MutableString();
        int _return = CloudDiskClient.__unpackShareSelfFile(responseNode ,shareUrl);
        process(_return, shareUrl.get());
    }

    /**
     * Receives the plain String, not the holder.
     */
    protected abstract void process(int _return, java.lang.String shareUrl);
}
