/*
 * Abstract handler for a CopyGSpaceFile response: __process passes a fresh MutableString to
 * FileOptCenterClient.__unpackCopyGSpaceFile, then calls process with the return code and the
 * string's value after decoding.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class CopyGSpaceFileCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		MutableString fileName = new MutableString();
		process(FileOptCenterClient.__unpackCopyGSpaceFile(_ms_node, fileName), fileName.get());
	}

	protected abstract void process(int retcode, String fileName);
}
