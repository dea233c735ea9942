/*
 * Handles an async exchangeGift reply: __process decodes it into a new ESBResponse with
 * ESBServiceClient.__unpackExchangeGift, then passes the code and that object to the subclass's
 * process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ExchangeGiftCallback implements AaceCallback
{
    public void __process(ResponseNode response)
    {
        ESBResponse epResponse = new ESBResponse();
        int retcode = ESBServiceClient.__unpackExchangeGift(response, epResponse);
        process(retcode, epResponse);
    }

    protected abstract void process(int retcode, ESBResponse epResponse);
}
