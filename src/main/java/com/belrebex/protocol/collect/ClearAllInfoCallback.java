/*
 * Decodes an asynchronous clearAllInfo reply with CollectClient.__unpackClearAllInfo and passes
 * only the resulting status code to the subclass's process.
 */
package com.belrebex.protocol.collect;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ClearAllInfoCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resp) {
        int retcode = CollectClient.__unpackClearAllInfo(resp);
        this.process(retcode);
    }

    protected abstract void process(int ret);

}
