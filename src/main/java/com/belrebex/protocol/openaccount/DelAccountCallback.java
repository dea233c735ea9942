/*
 * Base for asynchronous delAccount handlers: __process decodes the reply and passes only the
 * return code to the subclass.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * delAccount异步回调：解包响应后交给process
 */
public abstract class DelAccountCallback implements AaceCallback {
    /**
     * Decoding is delegated to the synchronous client's static unpacker.
     */
    public void __process(ResponseNode rsp) {
        int retcode = IcOpenAccountClient.__unpackDelAccount(rsp);
        process(retcode);
    }

    protected abstract void process(int retcode);
}
