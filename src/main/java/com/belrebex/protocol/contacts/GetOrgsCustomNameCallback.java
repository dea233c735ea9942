/*
 * Adapts a getOrgsCustomName response for a subclass. __process fills a fresh Long-keyed TreeMap
 * through ContactsClient.__unpackGetOrgsCustomName, then hands the return code and that map to
 * process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.TreeMap;

/**
 * getOrgsCustomName异步回调：解包响应后交给process
 */
public abstract class GetOrgsCustomNameCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        TreeMap<Long, String> rst = new TreeMap<Long, String>();
        int retcode = ContactsClient.__unpackGetOrgsCustomName(rsp, rst);
        process(retcode, rst);
    }

    protected abstract void process(int retcode, TreeMap<Long, String> rst);
}
