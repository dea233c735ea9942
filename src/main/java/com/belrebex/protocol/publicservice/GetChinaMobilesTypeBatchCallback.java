/*
 * Callback base whose __process decodes an asynchronous response into two fresh string lists
 * through PublicServiceClient.__unpackGetChinaMobilesTypeBatch. It then passes the return code and
 * both lists to the subclass's process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetChinaMobilesTypeBatchCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        // New empty lists for each response, so process gets exactly the list objects the unpacker
        // filled, not data left from an earlier call.
        ArrayList<String> response_rets = new ArrayList<String>();
        ArrayList<String> response_types = new ArrayList<String>();
        int responseRetCode = PublicServiceClient.__unpackGetChinaMobilesTypeBatch(__rsp, response_rets, response_types);
        process(responseRetCode, response_rets, response_types);
    }

    protected abstract void process(int retcode, ArrayList<String> rets, ArrayList<String> types);
}
