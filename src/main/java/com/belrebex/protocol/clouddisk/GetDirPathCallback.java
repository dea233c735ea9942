/*
 * Gives a new list and a string holder to CloudDiskClient.__unpackGetDirPath, then passes the
 * code, the same list and the holder's value to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;

import java.util.ArrayList;

public abstract class GetDirPathCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		ArrayList<CloudDiskPathInfo> _pathlist = new ArrayList<CloudDiskPathInfo>();
		MutableString _end_path = new MutableString();
		// Left-to-right argument evaluation makes the unpack call finish before _end_path.get() is
		// read.
		process(CloudDiskClient.__unpackGetDirPath(node, _pathlist, _end_path), _pathlist, _end_path.get());
	}

	protected abstract void process(int code, ArrayList<CloudDiskPathInfo> pathlist, String end_path);
}
