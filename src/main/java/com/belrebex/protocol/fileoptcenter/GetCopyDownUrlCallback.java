/*
 * Abstract handler for a GetCopyDownUrl response: __process passes a fresh MutableString to
 * FileOptCenterClient.__unpackGetCopyDownUrl, then calls process with the return code and dUrl's
 * value after decoding.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetCopyDownUrlCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		MutableString dUrl = new MutableString();
		process(FileOptCenterClient.__unpackGetCopyDownUrl(_ms_node, dUrl), dUrl.get());
	}

	protected abstract void process(int retcode, String dUrl);
}
