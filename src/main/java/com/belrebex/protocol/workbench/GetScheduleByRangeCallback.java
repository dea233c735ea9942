/*
 * Creates an empty list of ContentDetail and an empty TreeMap from Long to OtherScheduleInfo, and
 * lets WorkBenchClient.__unpackGetScheduleByRange decode the reply into them. It then passes the
 * returned code and both containers to process, which receives them whatever code comes back.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.OtherScheduleInfo;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetScheduleByRangeCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	ArrayList<ContentDetail> scheduleInfo = new ArrayList<ContentDetail>();
    	TreeMap<Long,OtherScheduleInfo> other = new TreeMap<Long,OtherScheduleInfo>();
    	process(WorkBenchClient.__unpackGetScheduleByRange(result, scheduleInfo, other),scheduleInfo, other);
	}
	
	protected abstract void process(int result,ArrayList<ContentDetail> scheduleInfo, TreeMap<Long,OtherScheduleInfo> other);
	
}
