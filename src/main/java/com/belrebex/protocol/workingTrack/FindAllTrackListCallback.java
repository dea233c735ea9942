/*
 * Abstract handler for a find-all-track-list reply: __process makes an empty TrackInfoList, has
 * WorkingTrackServiceClient.__unpackFindAllTrackList fill it from the response node, then hands
 * the returned int and the list to process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class FindAllTrackListCallback implements AaceCallback{

	public FindAllTrackListCallback(){

	}

	@Override
	public void __process(ResponseNode responseNode){

		TrackInfoList param = new TrackInfoList();

		process(WorkingTrackServiceClient.__unpackFindAllTrackList(responseNode, param), param);
	}

	protected abstract void process(int __result, TrackInfoList param);
}
