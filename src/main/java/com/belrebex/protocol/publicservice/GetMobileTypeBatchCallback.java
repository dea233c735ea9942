/*
 * Callback base that decodes an asynchronous response into a fresh map through
 * PublicServiceClient.__unpackGetMobileTypeBatch. It then passes the return code and the map to
 * process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetMobileTypeBatchCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        // A TreeMap, so process iterates the entries in ascending String order of their keys.
        TreeMap<String, MobileInfo> response_mobileInfoMap = new TreeMap<String, MobileInfo>();
        int responseRetCode = PublicServiceClient.__unpackGetMobileTypeBatch(__rsp, response_mobileInfoMap);
        process(responseRetCode, response_mobileInfoMap);
    }

    protected abstract void process(int retcode, TreeMap<String, MobileInfo> mobileInfoMap);
}
