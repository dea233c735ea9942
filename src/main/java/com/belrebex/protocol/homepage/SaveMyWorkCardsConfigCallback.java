/*
 * Turns a raw response into a typed result: __process hands the ResponseNode to
 * HomepageServiceClient.__unpackSaveMyWorkCardsConfig and passes the returned int to the
 * subclass's process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SaveMyWorkCardsConfigCallback implements AaceCallback
{
    public void __process(ResponseNode __resp)
    {
        process(HomepageServiceClient.__unpackSaveMyWorkCardsConfig(__resp));
    }
    protected abstract void process(int ret);
}
