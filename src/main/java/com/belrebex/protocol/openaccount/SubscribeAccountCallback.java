/*
 * Abstract response handler whose response carries only a status: __process decodes it through
 * IcOpenAccountClient and passes it to the subclass's process.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SubscribeAccountCallback implements AaceCallback{ 
    public void __process(ResponseNode node){
	int status = IcOpenAccountClient.__unpackSubscribeAccount(node);
	process(status);
    }

    protected abstract void process(int status);

}
