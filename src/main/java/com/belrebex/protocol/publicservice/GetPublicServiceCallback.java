/*
 * Callback base that decodes an asynchronous response with
 * PublicServiceClient.__unpackGetPublicService into an integer holder and an empty list of
 * AllServiceStruct. It then calls process with the return code, the unwrapped int and the list.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;

public abstract class GetPublicServiceCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        MutableInteger response_result = new MutableInteger();
        // Both outputs are created per response, so the list handed to process holds only entries
        // from this reply.
        ArrayList<AllServiceStruct> response_items = new ArrayList<AllServiceStruct>();
        int responseRetCode = PublicServiceClient.__unpackGetPublicService(__rsp, response_result, response_items);
        process(responseRetCode, response_result.get(), response_items);
    }

    protected abstract void process(int retcode, int result, ArrayList<AllServiceStruct> items);
}
