/*
 * Abstract reply handler: __process creates an empty ContrailInfo, fills it through
 * WorkingTrackServiceClient.__unpackTrackDetails from the response node, and passes the returned
 * int and the object to process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class TrackDetailsCallback implements AaceCallback{

	public TrackDetailsCallback(){

	}

	@Override
	public void __process(ResponseNode responseNode){

		ContrailInfo param = new ContrailInfo();

		process(WorkingTrackServiceClient.__unpackTrackDetails(responseNode, param), param);
	}

	protected abstract void process(int __result, ContrailInfo param);
}
