/*
 * Unpacks a response into a result code and a list of path entries, each an id and a name, and
 * forwards both to process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupspacestruct.GroupSpacePathInfo;

import java.util.ArrayList;

public  abstract class GetDirPathCallback implements AaceCallback {
	public void __process(ResponseNode response_) {
		// Starts empty; __unpackGetDirPath fills it in place and process receives this same list.
		ArrayList<GroupSpacePathInfo> dirPath = new ArrayList();
		int result_ = GroupSpaceClient.__unpackGetDirPath(response_, dirPath);
		process(result_, dirPath);
	}
 	protected abstract void process(int result_, ArrayList<GroupSpacePathInfo> dirPath);
}
