/*
 * Decodes an async reply into a new ZjMobileResponse with
 * ZjmobileServiceClient.__unpackSend10086Sms, then gives the returned code and that object to the
 * subclass's process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class Send10086SmsCallback implements AaceCallback
{
    public void __process(ResponseNode response)
    {
        ZjMobileResponse epResponse = new ZjMobileResponse();
        int retcode = ZjmobileServiceClient.__unpackSend10086Sms(response, epResponse);
        process(retcode, epResponse);
    }

    protected abstract void process(int retcode, ZjMobileResponse epResponse);
}
