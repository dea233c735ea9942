/*
 * Abstract handler for a CopyFileCDisk2GSpace response. Java evaluates arguments left to right, so
 * fid.get() is read only after FileOptCenterClient.__unpackCopyFileCDisk2GSpace returns.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CopyFileCDisk2GSpaceCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		MutableLong fid = new MutableLong();
		process(FileOptCenterClient.__unpackCopyFileCDisk2GSpace(_ms_node, fid), fid.get());
	}

	protected abstract void process(int retcode, long fid);
}
