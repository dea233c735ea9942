/*
 * Creates an empty BenchTypeId and lets WorkBenchClient.__unpackGetTypeIdByWid decode the reply
 * against it. It then passes the returned code and that object to process, whatever the code.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.BenchTypeId;

public abstract class GetTypeIdByWidCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	BenchTypeId info = new BenchTypeId();
    	process(WorkBenchClient.__unpackGetTypeIdByWid(result, info),info);
	}
	
	protected abstract void process(int result,BenchTypeId info);
	
}
