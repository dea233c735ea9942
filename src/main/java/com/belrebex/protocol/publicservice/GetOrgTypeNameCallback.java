/*
 * Callback base that decodes an asynchronous response with
 * PublicServiceClient.__unpackGetOrgTypeName into a fresh string holder. It then calls process
 * with the return code and the unwrapped String.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetOrgTypeNameCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        MutableString responseOrgTypeName = new MutableString();
        int responseRetCode = PublicServiceClient.__unpackGetOrgTypeName(__rsp, responseOrgTypeName);
        process(responseRetCode, responseOrgTypeName.get());
    }

    protected abstract void process(int retcode, String orgTypeName);
}
