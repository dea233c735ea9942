/*
 * Abstract handler that decodes an UploadFail response with FileOptCenterClient.__unpackUploadFail
 * and hands only the return code to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UploadFailCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		process(FileOptCenterClient.__unpackUploadFail(_ms_node));
	}

	protected abstract void process(int retcode);
}
