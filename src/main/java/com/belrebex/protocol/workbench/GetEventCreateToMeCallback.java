/*
 * Passes the reply and a new, empty list of BenchTypeId to
 * WorkBenchClient.__unpackGetEventCreateToMe. It then gives process the returned code and that
 * same list, so whatever the unpack step adds reaches the subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.BenchTypeId;

import java.util.ArrayList;

public abstract class GetEventCreateToMeCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	ArrayList<BenchTypeId> remindIds = new ArrayList<BenchTypeId>();
    	process(WorkBenchClient.__unpackGetEventCreateToMe(result, remindIds),remindIds);
	}
	
	protected abstract void process(int result,ArrayList<BenchTypeId> remindIds);
	
}
