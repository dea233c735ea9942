/*
 * Abstract handler that decodes a CopyFile2CDisk response with
 * FileOptCenterClient.__unpackCopyFile2CDisk and passes only the return code to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CopyFile2CDiskCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		process(FileOptCenterClient.__unpackCopyFile2CDisk(_ms_node));
	}

	protected abstract void process(int retcode);
}
