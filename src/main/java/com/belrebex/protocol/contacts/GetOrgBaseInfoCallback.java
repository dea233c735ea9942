/*
 * Hands the response and a new OrgBaseInfo to ContactsClient.__unpackGetOrgBaseInfo, then passes
 * that object with the returned code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * getOrgBaseInfo异步回调：解包响应后交给process
 */
public abstract class GetOrgBaseInfoCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        OrgBaseInfo out = new OrgBaseInfo();
        int retcode = ContactsClient.__unpackGetOrgBaseInfo(rsp, out);
        // Called whatever retcode holds; check it first.
        process(retcode, out);
    }

    protected abstract void process(int retcode, OrgBaseInfo out);
}
