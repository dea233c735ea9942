/*
 * Abstract handler for a GetCopyPreviewUrl response: __process passes a fresh MutableString to
 * FileOptCenterClient.__unpackGetCopyPreviewUrl, then calls process with the return code and
 * pUrl's value after decoding.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetCopyPreviewUrlCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		MutableString pUrl = new MutableString();
		process(FileOptCenterClient.__unpackGetCopyPreviewUrl(_ms_node, pUrl), pUrl.get());
	}

	protected abstract void process(int retcode, String pUrl);
}
