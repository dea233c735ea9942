/*
 * Hands the response and a new OrgConfVo to ContactsClient.__unpackGetOrgConf, then passes it with
 * the returned code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * getOrgConf异步回调：解包响应后交给process
 */
public abstract class GetOrgConfCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        OrgConfVo out = new OrgConfVo();
        int retcode = ContactsClient.__unpackGetOrgConf(rsp, out);
        // Called whatever retcode holds; check it first.
        process(retcode, out);
    }

    protected abstract void process(int retcode, OrgConfVo out);
}
