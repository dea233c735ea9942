/*
 * Abstract reply handler: __process creates an empty ContrailInfoList, fills it through
 * WorkingTrackServiceClient.__unpackFindMyTrackList from the response node, and passes the
 * returned int and the list to process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class FindMyTrackListCallback implements AaceCallback{

	public FindMyTrackListCallback(){

	}

	@Override
	public void __process(ResponseNode responseNode){

		ContrailInfoList param = new ContrailInfoList();

		process(WorkingTrackServiceClient.__unpackFindMyTrackList(responseNode, param), param);
	}

	protected abstract void process(int __result, ContrailInfoList param);
}
