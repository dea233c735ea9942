/*
 * Passes the reply and a new, empty list of BenchTypeId to
 * WorkBenchClient.__unpackGetEventUnreadCount. It then gives process the returned code and that
 * same list, so whatever the unpack step adds reaches the subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.BenchTypeId;

import java.util.ArrayList;

public abstract class GetEventUnreadCountCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	ArrayList<BenchTypeId> count = new ArrayList<BenchTypeId>();
    	process(WorkBenchClient.__unpackGetEventUnreadCount(result, count),count);
	}
	
	protected abstract void process(int result,ArrayList<BenchTypeId> count);
	
}
