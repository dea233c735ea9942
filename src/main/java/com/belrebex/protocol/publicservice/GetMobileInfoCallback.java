/*
 * Callback base that decodes an asynchronous response into a new MobileInfo through
 * PublicServiceClient.__unpackGetMobileInfo. It then passes the return code and that object to the
 * subclass's process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetMobileInfoCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        MobileInfo response_mobileInfo = new MobileInfo();
        int responseRetCode = PublicServiceClient.__unpackGetMobileInfo(__rsp, response_mobileInfo);
        process(responseRetCode, response_mobileInfo);
    }

    protected abstract void process(int retcode, MobileInfo mobileInfo);
}
