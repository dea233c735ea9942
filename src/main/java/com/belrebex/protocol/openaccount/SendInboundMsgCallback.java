/*
 * Abstract response handler that decodes two long outputs through MutableLong holders, because the
 * unpack call returns only the status. It then unwraps the holders and passes status, msgId and
 * sendTime to the subclass's process.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class SendInboundMsgCallback implements AaceCallback{ 
    public void __process(ResponseNode node){
        MutableLong msgId =  new MutableLong();
	MutableLong sendTime =  new MutableLong();
	int status = IcOpenAccountClient.__unpackSendInboundMsg(node, msgId,sendTime);
	process(status,msgId.get(),sendTime.get());
    }

    protected abstract void process(int status,long msgId,long sendTime);

}
