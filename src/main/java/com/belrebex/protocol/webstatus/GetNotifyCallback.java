/*
 * Receives an asynchronous getNotify reply, lets WebStatusClient.__unpackGetNotify decode it into
 * a return code and a MutableBoolean, then passes both to the subclass's process whatever code
 * came back.
 */
package com.belrebex.protocol.webstatus;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class GetNotifyCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	MutableBoolean status = new MutableBoolean();
    	process(WebStatusClient.__unpackGetNotify(result, status),status.get());
	}
	
	protected abstract void process(int result,boolean status);
	
}
