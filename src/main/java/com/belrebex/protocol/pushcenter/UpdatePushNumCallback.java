/*
 * Decodes each response with IosTokenClient.__unpackUpdatePushNum and passes the resulting integer
 * return code to the subclass's process method.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UpdatePushNumCallback implements AaceCallback {

    public void __process(ResponseNode resp) {
        process(IosTokenClient.__unpackUpdatePushNum(resp));
    }

    abstract protected void process(int retcode);

}
