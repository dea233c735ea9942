/*
 * Unpacks a response into directory and file lists, a total and a final flag through
 * CloudDiskClient.__unpackGetOrgData, then passes the code and all four results to process. Every
 * call creates new holders, so results from one response never carry into the next.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;

import java.util.ArrayList;

public abstract class GetOrgDataCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		ArrayList<CloudDiskDirInfo> _dirs = new ArrayList<CloudDiskDirInfo>();
		ArrayList<CloudDiskFileInfo> _files = new ArrayList<CloudDiskFileInfo>();
		// With starting values of 0 and false, process receives total 0 and final_flag false
		// whenever the unpack call leaves these holders unchanged.
		MutableInteger _total = new MutableInteger(0);
		MutableBoolean _final = new MutableBoolean(false);
		process(CloudDiskClient.__unpackGetOrgData(node, _dirs, _files, _total, _final), _dirs, _files, _total.get(), _final.get());
	}

	protected abstract void process(int code, ArrayList<CloudDiskDirInfo> dirs, ArrayList<CloudDiskFileInfo> files, int total, boolean final_flag);
}
