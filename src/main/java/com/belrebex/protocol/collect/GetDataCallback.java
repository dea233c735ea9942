/*
 * Adapts an asynchronous data response. __process prepares an empty list and flag and lets
 * CollectClient.__unpackGetData fill them. It then passes the return code, the records and the
 * hasMore value to process.
 */
package com.belrebex.protocol.collect;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;

public abstract class GetDataCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        ArrayList<CollectInfo> cis = new ArrayList<CollectInfo>();
        MutableBoolean hasMore = new MutableBoolean();
        int retcode = CollectClient.__unpackGetData(__response, cis, hasMore);
        process(retcode, cis, hasMore.get());
    };
    
    /**
    *在此实现过程调用
    */
    protected abstract void process(int retcode, ArrayList<CollectInfo> collectInfos, boolean hasMore);
}
