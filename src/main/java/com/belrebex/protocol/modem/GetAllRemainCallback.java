/*
 * Handles an async reply by filling a new CtResource through
 * CtResourceServiceClient.__unpackGetAllRemain, then calls the subclass's process with the
 * returned code and that object.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetAllRemainCallback implements AaceCallback
{
    public void __process(ResponseNode response)
    {
        CtResource epResponse = new CtResource();
        int retcode = CtResourceServiceClient.__unpackGetAllRemain(response, epResponse);
        process(retcode, epResponse);
    }

    protected abstract void process(int retcode, CtResource epResponse);
}
