/*
 * Hands the response and a new MutableString holder to ContactsClient.__unpackGetAvatarPrefix,
 * then gives process the returned code and the String taken from the holder.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

/**
 * getAvatarPrefix异步回调：解包响应后交给process
 */
public abstract class GetAvatarPrefixCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        MutableString out = new MutableString();
        int retcode = ContactsClient.__unpackGetAvatarPrefix(rsp, out);
        // Called whatever retcode holds; check it before using out.
        process(retcode, out.get());
    }

    protected abstract void process(int retcode, String out);
}
