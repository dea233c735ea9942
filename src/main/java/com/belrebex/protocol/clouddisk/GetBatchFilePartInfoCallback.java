/*
 * Hands a new empty list to CloudDiskClient.__unpackGetBatchFilePartInfo and passes the returned
 * code and that same list object to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;

import java.util.ArrayList;

public abstract class GetBatchFilePartInfoCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		ArrayList<CloudDiskFilePartInfo> _file_infolist = new ArrayList<CloudDiskFilePartInfo>();
		// Because the list is passed by reference, anything the unpack call adds to it is visible
		// to process.
		process(CloudDiskClient.__unpackGetBatchFilePartInfo(node, _file_infolist), _file_infolist);
	}

	protected abstract void process(int code, ArrayList<CloudDiskFilePartInfo> file_infolist);
}
