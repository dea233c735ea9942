/*
 * Passes the reply and a new, empty TreeMap from Long to UserRosterInfo to
 * WorkBenchClient.__unpackGetUserRosterByTime. It then gives process the returned code and that
 * same map, so whatever the unpack step puts in reaches the subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.UserRosterInfo;

import java.util.TreeMap;

public abstract class GetUserRosterByTimeCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	TreeMap<Long,UserRosterInfo> rosterInfo = new TreeMap<Long,UserRosterInfo>();
    	process(WorkBenchClient.__unpackGetUserRosterByTime(result, rosterInfo),rosterInfo);
	}
	
	protected abstract void process(int result,TreeMap<Long,UserRosterInfo> rosterInfo);
	
}
