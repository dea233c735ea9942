/*
 * Passes the reply and a new, empty list of ContentDetail to
 * WorkBenchClient.__unpackGetAppScheduleByMs. It then gives process the returned code and that
 * same list, so whatever the unpack step adds reaches the subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.ContentDetail;

import java.util.ArrayList;

public abstract class GetAppScheduleByMsCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	ArrayList<ContentDetail> scheduleInfo = new ArrayList<ContentDetail>();
    	process(WorkBenchClient.__unpackGetAppScheduleByMs(result, scheduleInfo),scheduleInfo);
	}
	
	protected abstract void process(int result,ArrayList<ContentDetail> scheduleInfo);
	
}
