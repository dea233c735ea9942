/*
 * Decodes an asynchronous reply with WorkBenchClient.__unpackClearAllWorkBench and passes the
 * resulting int return code to the subclass's process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ClearAllWorkBenchCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
	
    	process(WorkBenchClient.__unpackClearAllWorkBench(result));
	}
	
	protected abstract void process(int result);
	
}
