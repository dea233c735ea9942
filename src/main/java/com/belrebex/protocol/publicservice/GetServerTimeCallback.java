/*
 * Callback base that decodes an asynchronous response with
 * PublicServiceClient.__unpackGetServerTime into a fresh long holder. It then calls process with
 * the return code and the unwrapped long.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetServerTimeCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        MutableLong responseTime = new MutableLong();
        int responseRetCode = PublicServiceClient.__unpackGetServerTime(__rsp, responseTime);
        process(responseRetCode, responseTime.get());
    }

    protected abstract void process(int retcode, long time);
}
