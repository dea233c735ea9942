/*
 * Decodes an asynchronous reply with WorkBenchClient.__unpackDelPersonalRemind and passes the
 * resulting int return code to the subclass's process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelPersonalRemindCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
	
    	process(WorkBenchClient.__unpackDelPersonalRemind(result));
	}
	
	protected abstract void process(int result);
	
}
