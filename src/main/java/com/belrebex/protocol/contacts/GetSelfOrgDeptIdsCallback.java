/*
 * Handles a getSelfOrgDeptIds response. __process has ContactsClient.__unpackGetSelfOrgDeptIds
 * fill a fresh list of Long values, then hands the return code and the list to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.ArrayList;

/**
 * getSelfOrgDeptIds异步回调：解包响应后交给process
 */
public abstract class GetSelfOrgDeptIdsCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        ArrayList<Long> out = new ArrayList<Long>();
        int retcode = ContactsClient.__unpackGetSelfOrgDeptIds(rsp, out);
        process(retcode, out);
    }

    protected abstract void process(int retcode, ArrayList<Long> out);
}
