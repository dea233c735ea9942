/*
 * Callback base that decodes an asynchronous response into a new, empty string list through
 * PublicServiceClient.__unpackGetServiceList. It then passes the return code and that list to
 * process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetServiceListCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        ArrayList<String> responseRet = new ArrayList<String>();
        int responseRetCode = PublicServiceClient.__unpackGetServiceList(__rsp, responseRet);
        process(responseRetCode, responseRet);
    }

    protected abstract void process(int retcode, ArrayList<String> ret);
}
