/*
 * Hands the response and a new MutableInteger holder to ContactsClient.__unpackGetOrgAttrId, then
 * calls process with the returned code and the int taken from the holder.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

/**
 * getOrgAttrId异步回调：解包响应后交给process
 */
public abstract class GetOrgAttrIdCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        MutableInteger out = new MutableInteger();
        int retcode = ContactsClient.__unpackGetOrgAttrId(rsp, out);
        // process runs whatever retcode holds; check it before using out.
        process(retcode, out.get());
    }

    protected abstract void process(int retcode, int out);
}
