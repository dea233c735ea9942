/*
 * Abstract reply handler: __process creates an empty ContrailInfoList, lets
 * WorkingTrackServiceClient.__unpackFindShareTrackListV623 fill it from the response node, and
 * passes the returned int plus the list to process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class FindShareTrackListV623Callback implements AaceCallback{

	public FindShareTrackListV623Callback(){

	}

	@Override
	public void __process(ResponseNode responseNode){

		ContrailInfoList param = new ContrailInfoList();

		process(WorkingTrackServiceClient.__unpackFindShareTrackListV623(responseNode, param), param);
	}

	protected abstract void process(int __result, ContrailInfoList param);
}
