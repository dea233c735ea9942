/*
 * Hands the response and a new TreeMap from Long keys to String values to
 * ContactsClient.__unpackGetOrgDeptsUpperName, then passes it with the returned code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.TreeMap;

/**
 * getOrgDeptsUpperName异步回调：解包响应后交给process
 */
public abstract class GetOrgDeptsUpperNameCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        TreeMap<Long, String> out = new TreeMap<Long, String>();
        int retcode = ContactsClient.__unpackGetOrgDeptsUpperName(rsp, out);
        // Entries come out in ascending Long key order; process runs whatever retcode holds.
        process(retcode, out);
    }

    protected abstract void process(int retcode, TreeMap<Long, String> out);
}
