/*
 * Decodes an async getCurMonRemainFlowKB reply into a new ZjMobileResponse with ESBServiceClient's
 * unpacker, so process receives the same codes as the synchronous call, plus the object.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetCurMonRemainFlowKBCallback implements AaceCallback
{
    public void __process(ResponseNode response)
    {
        ZjMobileResponse epResponse = new ZjMobileResponse();
        int retcode = ESBServiceClient.__unpackGetCurMonRemainFlowKB(response, epResponse);
        process(retcode, epResponse);
    }

    protected abstract void process(int retcode, ZjMobileResponse epResponse);
}
