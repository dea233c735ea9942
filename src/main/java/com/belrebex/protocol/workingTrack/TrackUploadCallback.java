/*
 * Abstract reply handler: WorkingTrackServiceClient.__unpackTrackUpload writes into a MutableLong,
 * whose value is read with get() only after that call returns, so process receives the returned
 * int and a plain long.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class TrackUploadCallback implements AaceCallback{

	public TrackUploadCallback(){

	}

	@Override
	public void __process(ResponseNode responseNode){

		MutableLong param = new MutableLong();

		process(WorkingTrackServiceClient.__unpackTrackUpload(responseNode, param), param.get());
	}

	protected abstract void process(int __result, long param);
}
