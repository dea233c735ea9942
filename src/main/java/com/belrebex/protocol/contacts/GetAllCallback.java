/*
 * Hands the response and a new OrgVo to ContactsClient.__unpackGetAll, then calls process with the
 * int it returns and that object.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * getAll异步回调：解包响应后交给process
 */
public abstract class GetAllCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        OrgVo out = new OrgVo();
        int retcode = ContactsClient.__unpackGetAll(rsp, out);
        // Runs whatever retcode holds; check it before using out.
        process(retcode, out);
    }

    protected abstract void process(int retcode, OrgVo out);
}
