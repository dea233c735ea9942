/*
 * Decodes the addUserPhoneData reply through PhoneContactsClient and hands the resulting return
 * code to the subclass's process method.
 */
package com.belrebex.protocol.phonecontacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddUserPhoneDataCallback implements AaceCallback {
    protected abstract void process(final int returnValue);

    public void __process(ResponseNode rspNode) {
        int returnValue = PhoneContactsClient.__unpackAddUserPhoneData(rspNode);
        process(returnValue);
    }
}
