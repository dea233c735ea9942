/*
 * Hands the response and a new OrgBaseInfo list to ContactsClient.__unpackGetOrgsBaseInfo, then
 * calls process with the returned code and that list.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.ArrayList;

/**
 * getOrgsBaseInfo异步回调：解包响应后交给process
 */
public abstract class GetOrgsBaseInfoCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        ArrayList<OrgBaseInfo> out = new ArrayList<OrgBaseInfo>();
        int retcode = ContactsClient.__unpackGetOrgsBaseInfo(rsp, out);
        // Called whatever retcode holds; check it before reading out.
        process(retcode, out);
    }

    protected abstract void process(int retcode, ArrayList<OrgBaseInfo> out);
}
