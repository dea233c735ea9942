/*
 * Receives an asynchronous kickOut reply and hands the int return code decoded by
 * WebStatusClient.__unpackKickOut to the subclass's process.
 */
package com.belrebex.protocol.webstatus;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class KickOutCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
	
    	process(WebStatusClient.__unpackKickOut(result));
	}
	
	protected abstract void process(int result);
	
}
