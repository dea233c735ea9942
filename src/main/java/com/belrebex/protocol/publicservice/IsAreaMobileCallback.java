/*
 * Callback base that decodes an asynchronous response with
 * PublicServiceClient.__unpackIsAreaMobile into a fresh boolean holder. It then calls process with
 * the return code and the unwrapped boolean.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class IsAreaMobileCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        MutableBoolean responseRet = new MutableBoolean();
        int responseRetCode = PublicServiceClient.__unpackIsAreaMobile(__rsp, responseRet);
        process(responseRetCode, responseRet.get());
    }

    protected abstract void process(int retcode, boolean ret);
}
