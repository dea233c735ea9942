/*
 * Abstract handler for a CopyFile2GSpace response: a fresh MutableLong goes to
 * FileOptCenterClient.__unpackCopyFile2GSpace, and process receives the return code and the fid
 * value read after the decode.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CopyFile2GSpaceCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		MutableLong fid = new MutableLong();
		process(FileOptCenterClient.__unpackCopyFile2GSpace(_ms_node, fid), fid.get());
	}

	protected abstract void process(int retcode, long fid);
}
