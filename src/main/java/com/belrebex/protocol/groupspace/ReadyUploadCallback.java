/*
 * Unpacks a response into a result code and a list of FileUploadInfo entries, then forwards both
 * to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

import java.util.ArrayList;

public  abstract class ReadyUploadCallback implements AaceCallback {
	public void __process(ResponseNode response_) {
		// Starts empty; __unpackReadyUpload fills it in place and the same list reaches process.
		ArrayList<FileUploadInfo> infos = new ArrayList();
		int result_ = GroupSpaceClient.__unpackReadyUpload(response_, infos);
		process(result_, infos);
	}
 	protected abstract void process(int result_, ArrayList<FileUploadInfo> infos);
}
