/*
 * Passes the reply and a new, empty TreeMap from Long to lists of WorkBenchDetail to
 * WorkBenchClient.__unpackGetUserTeamSchedules. It then gives process the returned code and that
 * same map, so whatever the unpack step puts in reaches the subclass, whatever the code.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetUserTeamSchedulesCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	TreeMap<Long,ArrayList<WorkBenchDetail>> workBenchData = new TreeMap<Long,ArrayList<WorkBenchDetail>>();
    	process(WorkBenchClient.__unpackGetUserTeamSchedules(result, workBenchData),workBenchData);
	}
	
	protected abstract void process(int result,TreeMap<Long,ArrayList<WorkBenchDetail>> workBenchData);
	
}
