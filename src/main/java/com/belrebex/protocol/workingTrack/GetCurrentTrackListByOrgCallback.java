/*
 * Abstract reply handler: __process creates an empty ArrayList of ContrailLocation, has
 * WorkingTrackServiceClient.__unpackGetCurrentTrackListByOrg add entries from the response node,
 * then passes the returned int and the list to the subclass's process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetCurrentTrackListByOrgCallback implements AaceCallback{

	public GetCurrentTrackListByOrgCallback(){

	}

	@Override
	public void __process(ResponseNode responseNode){

		ArrayList<ContrailLocation> param = new ArrayList<ContrailLocation>();

		process(WorkingTrackServiceClient.__unpackGetCurrentTrackListByOrg(responseNode, param), param);
	}

	protected abstract void process(int __result, ArrayList<ContrailLocation> param);
}
