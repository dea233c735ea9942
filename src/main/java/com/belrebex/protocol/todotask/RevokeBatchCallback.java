/*
 * Reduces a revokeBatch response to one status code through the client's unpack method and passes
 * it to the subclass's process.
 */
package com.belrebex.protocol.todotask;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class RevokeBatchCallback implements AaceCallback {

    public void __process(ResponseNode responseNode){
        int __ret = TodoCenterProviderClient.__unpackRevokeBatch(responseNode);        
        process(__ret);
    }
    protected abstract void process(int ret);
}
