/*
 * Abstract reply handler: __process creates an empty CloudDiskResultInfo, lets
 * WorkingTrackServiceClient.__unpackUploadStatisticsToCloudDisk fill it from the response node,
 * and passes the returned int and the object to process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UploadStatisticsToCloudDiskCallback implements AaceCallback{

	public UploadStatisticsToCloudDiskCallback(){

	}

	@Override
	public void __process(ResponseNode responseNode){

		CloudDiskResultInfo param = new CloudDiskResultInfo();

		process(WorkingTrackServiceClient.__unpackUploadStatisticsToCloudDisk(responseNode, param), param);
	}

	protected abstract void process(int __result, CloudDiskResultInfo param);
}
