/*
 * Unpacks a response into a result code plus two lists, directory records and file records, and
 * passes all three to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;

import java.util.ArrayList;

public  abstract class GetDataCallback implements AaceCallback {
	public void __process(ResponseNode response_) {
		// Both lists start empty and __unpackGetData fills them in place; process receives these
		// same list objects as unpacking left them.
		ArrayList<GroupSpaceDirInfo> dirs = new ArrayList();
		ArrayList<GroupSpaceFileInfo> files = new ArrayList();
		int result_ = GroupSpaceClient.__unpackGetData(response_, dirs, files);
		process(result_, dirs, files);
	}
 	protected abstract void process(int result_, ArrayList<GroupSpaceDirInfo> dirs, ArrayList<GroupSpaceFileInfo> files);
}
