/*
 * Abstract response handler: __process decodes the response node into a new OpenAccount through
 * IcOpenAccountClient, then passes the returned status and that record to process, which
 * subclasses implement.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class QueryAccountCallback implements AaceCallback{ 
    public void __process(ResponseNode node){
        OpenAccount openAccount =  new OpenAccount();
	int status = IcOpenAccountClient.__unpackQueryAccount(node, openAccount);
	process(status,openAccount);
    }

    protected abstract void process(int status,OpenAccount openAccount);

}
