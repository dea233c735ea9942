/*
 * Hands the response, a new list of user id strings and a MutableLong holder to
 * ContactsClient.__unpackGetOrgActiveUser, then gives process the returned code, the list and the
 * version.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import java.util.ArrayList;

/**
 * getOrgActiveUser异步回调：解包响应后交给process
 */
public abstract class GetOrgActiveUserCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        ArrayList<String> userIds = new ArrayList<String>();
        MutableLong version = new MutableLong();
        int retcode = ContactsClient.__unpackGetOrgActiveUser(rsp, userIds, version);
        // The holder only receives the version; process gets its plain long value.
        process(retcode, userIds, version.get());
    }

    protected abstract void process(int retcode, ArrayList<String> userIds, long version);
}
