/*
 * Unpacks a response with CloudDiskClient.__unpackGetOrgDownUrl into an int code and a URL string
 * held in a MutableString, then passes both to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetOrgDownUrlCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		MutableString _sUrl = new MutableString();
		process(CloudDiskClient.__unpackGetOrgDownUrl(node, _sUrl), _sUrl.get());
	}

	protected abstract void process(int code, String sUrl);
}
