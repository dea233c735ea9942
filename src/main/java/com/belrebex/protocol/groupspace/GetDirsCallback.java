/*
 * Unpacks a response into a result code and a list of directory records, then forwards both to the
 * subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;

import java.util.ArrayList;

public  abstract class GetDirsCallback implements AaceCallback {
	public void __process(ResponseNode response_) {
		// Starts empty; __unpackGetDirs fills it in place and the same list reaches process.
		ArrayList<GroupSpaceDirInfo> dirs = new ArrayList();
		int result_ = GroupSpaceClient.__unpackGetDirs(response_, dirs);
		process(result_, dirs);
	}
 	protected abstract void process(int result_, ArrayList<GroupSpaceDirInfo> dirs);
}
