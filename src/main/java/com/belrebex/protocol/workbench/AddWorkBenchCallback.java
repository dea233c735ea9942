/*
 * Decodes an asynchronous reply by passing it and an empty MutableLong to
 * WorkBenchClient.__unpackAddWorkBench, then hands process the returned code and the holder's
 * value.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AddWorkBenchCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	MutableLong workId = new MutableLong();
    	process(WorkBenchClient.__unpackAddWorkBench(result, workId),workId.get());
	}
	
	protected abstract void process(int result,long workId);
	
}
