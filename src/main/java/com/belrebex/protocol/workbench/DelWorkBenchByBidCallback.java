/*
 * Decodes an asynchronous reply with WorkBenchClient.__unpackDelWorkBenchByBid and passes the
 * resulting int return code to the subclass's process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelWorkBenchByBidCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
	
    	process(WorkBenchClient.__unpackDelWorkBenchByBid(result));
	}
	
	protected abstract void process(int result);
	
}
