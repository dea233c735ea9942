package com.belrebex.protocol.phonecontacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * Adapts a raw setUserPhoneData response to a single return code handed to process.
 */
public abstract class SetUserPhoneDataCallback implements AaceCallback {
    protected abstract void process(final int returnValue);

    public void __process(ResponseNode rspNode) {
        int returnValue = PhoneContactsClient.__unpackSetUserPhoneData(rspNode);
        process(returnValue);
    }
}
