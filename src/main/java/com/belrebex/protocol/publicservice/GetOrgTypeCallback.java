/*
 * Callback base that decodes an asynchronous response with PublicServiceClient.__unpackGetOrgType
 * into a fresh integer holder. It then calls process with the return code and the unwrapped int.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetOrgTypeCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        MutableInteger responseOrgType = new MutableInteger();
        int responseRetCode = PublicServiceClient.__unpackGetOrgType(__rsp, responseOrgType);
        process(responseRetCode, responseOrgType.get());
    }

    protected abstract void process(int retcode, int orgType);
}
