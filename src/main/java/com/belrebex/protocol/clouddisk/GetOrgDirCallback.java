/*
 * Gives a new empty list of CloudDiskDirInfo to CloudDiskClient.__unpackGetOrgDir, then passes the
 * returned code and that same list object to the subclass.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;

import java.util.ArrayList;

public abstract class GetOrgDirCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		ArrayList<CloudDiskDirInfo> _infos = new ArrayList<CloudDiskDirInfo>();
		process(CloudDiskClient.__unpackGetOrgDir(node, _infos), _infos);
	}

	protected abstract void process(int code, ArrayList<CloudDiskDirInfo> infos);
}
