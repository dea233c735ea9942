/*
 * Callback base that decodes an asynchronous response into a new, empty list of SubServiceStruct
 * through PublicServiceClient.__unpackGetServiceByServiceName. It then passes the return code and
 * that list to process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetServiceByServiceNameCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        ArrayList<SubServiceStruct> responseSubServices = new ArrayList<SubServiceStruct>();
        int responseRetCode = PublicServiceClient.__unpackGetServiceByServiceName(__rsp, responseSubServices);
        process(responseRetCode, responseSubServices);
    }

    protected abstract void process(int retcode, ArrayList<SubServiceStruct> subServices);
}
