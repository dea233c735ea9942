/*
 * Abstract reply handler: __process creates an empty ArrayList of ContrailInfo, has
 * WorkingTrackServiceClient.__unpackGetShareTrackListStatistics fill it from the response node,
 * then passes the returned int and the list to the subclass's process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetShareTrackListStatisticsCallback implements AaceCallback{

	public GetShareTrackListStatisticsCallback(){

	}

	@Override
	public void __process(ResponseNode responseNode){

		ArrayList<ContrailInfo> param = new ArrayList<ContrailInfo>();

		process(WorkingTrackServiceClient.__unpackGetShareTrackListStatistics(responseNode, param), param);
	}

	protected abstract void process(int __result, ArrayList<ContrailInfo> param);
}
