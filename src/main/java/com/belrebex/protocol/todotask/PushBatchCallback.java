/*
 * Reduces a pushBatch response to one status code, which is the retcode, the body's leading int or
 * -90006, and hands it to process.
 */
package com.belrebex.protocol.todotask;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class PushBatchCallback implements AaceCallback {

    public void __process(ResponseNode responseNode){
        int __ret = TodoCenterProviderClient.__unpackPushBatch(responseNode);        
        process(__ret);
    }
    protected abstract void process(int ret);
}
