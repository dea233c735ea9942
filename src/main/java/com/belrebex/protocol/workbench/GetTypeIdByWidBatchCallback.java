/*
 * Passes the reply and a new, empty TreeMap from Long to BenchTypeId to
 * WorkBenchClient.__unpackGetTypeIdByWidBatch. It then gives process the returned code and that
 * same map, so whatever the unpack step puts in reaches the subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.BenchTypeId;

import java.util.TreeMap;

public abstract class GetTypeIdByWidBatchCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	TreeMap<Long,BenchTypeId> info = new TreeMap<Long,BenchTypeId>();
    	process(WorkBenchClient.__unpackGetTypeIdByWidBatch(result, info),info);
	}
	
	protected abstract void process(int result,TreeMap<Long,BenchTypeId> info);
	
}
