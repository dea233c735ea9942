/*
 * Unpacks a response into a result code and a Long-to-Long map, then forwards both to process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public  abstract class UploadOtherFilesCallback implements AaceCallback {
	public void __process(ResponseNode response_) {
		// A TreeMap, so process sees the entries sorted by ascending key whatever order unpacking
		// added them in.
		TreeMap<Long, Long> fileIds = new TreeMap();
		int result_ = GroupSpaceClient.__unpackUploadOtherFiles(response_, fileIds);
		process(result_, fileIds);
	}
 	protected abstract void process(int result_, TreeMap<Long, Long> fileIds);
}
