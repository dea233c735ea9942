/*
 * Handles a syncEnd response that carries no payload. __process takes only the return code from
 * ContactsClient.__unpackSyncEnd and passes it to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * syncEnd异步回调：解包响应后交给process
 */
public abstract class SyncEndCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        int retcode = ContactsClient.__unpackSyncEnd(rsp);
        process(retcode);
    }

    protected abstract void process(int retcode);
}
