/*
 * Adapts an asynchronous delete response: __process decodes it with CollectClient.__unpackDelInfo
 * and passes the resulting return code to the subclass's process.
 */
package com.belrebex.protocol.collect;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelInfoCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        process(CollectClient.__unpackDelInfo(__response));
    };
    
    /**
    *在此实现过程调用
    */
    protected abstract void process(int retcode);
}
