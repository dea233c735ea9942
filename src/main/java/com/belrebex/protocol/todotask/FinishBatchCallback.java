/*
 * Reduces a finishBatch response to one status code through the client's unpack method and hands
 * it to the subclass's process.
 */
package com.belrebex.protocol.todotask;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class FinishBatchCallback implements AaceCallback {

    public void __process(ResponseNode responseNode){
        int __ret = TodoCenterProviderClient.__unpackFinishBatch(responseNode);        
        process(__ret);
    }
    protected abstract void process(int ret);
}
