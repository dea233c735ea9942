/*
 * Turns an asynchronous setValue response into a return code through
 * PublicEmailBackSrvClient.__unpackSetValue and hands that code to the subclass's process.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetValueCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        int responseRetCode = PublicEmailBackSrvClient.__unpackSetValue(__rsp);
        process(responseRetCode);
    }

    protected abstract void process(int retcode);
}
