/*
 * Decodes an asynchronous reply by passing it and an empty MutableLong to
 * WorkBenchClient.__unpackCreateSchedule, then hands process the returned code and the holder's
 * value, whatever the code.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CreateScheduleCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	MutableLong scheduleId = new MutableLong();
    	process(WorkBenchClient.__unpackCreateSchedule(result, scheduleId),scheduleId.get());
	}
	
	protected abstract void process(int result,long scheduleId);
	
}
