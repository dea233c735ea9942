/*
 * Turns a response into a subclass call: __process fills a MutableString through
 * AppPortalServiceClient.__unpackGetContentById, then hands the returned code and the string to
 * process.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetContentByIdCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode rsp) {
        MutableString content = new MutableString();
        int r = 0;
        r = AppPortalServiceClient.__unpackGetContentById(rsp,content);
        process(r,content.get());
    }

    protected abstract void process(int r,String content);
}
