/*
 * Decodes the getUserPhoneData reply into a fresh list through PhoneContactsClient, then hands the
 * return code and that list to process; the list may be empty or partly filled when the code is
 * nonzero.
 */
package com.belrebex.protocol.phonecontacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserPhoneDataCallback implements AaceCallback {
    protected abstract void process(final int returnValue, final ArrayList<UserPhoneInfo> info);

    public void __process(ResponseNode rspNode) {
        ArrayList<UserPhoneInfo> info = new ArrayList<UserPhoneInfo>();
        int returnValue = PhoneContactsClient.__unpackGetUserPhoneData(rspNode, info);
        process(returnValue, info);
    }
}
