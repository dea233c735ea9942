/*
 * Abstract handler for an UploadSuc response: __process passes two fresh MutableString holders to
 * FileOptCenterClient.__unpackUploadSuc, then calls process with the return code and the md5 and
 * fkey values read after decoding.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class UploadSucCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		MutableString md5 = new MutableString();
		MutableString fkey = new MutableString();
		process(FileOptCenterClient.__unpackUploadSuc(_ms_node, md5, fkey), md5.get(), fkey.get());
	}

	protected abstract void process(int retcode, String md5, String fkey);
}
