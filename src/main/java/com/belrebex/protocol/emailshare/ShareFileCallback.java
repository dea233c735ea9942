/*
 * Adapts a raw response for share-file calls: __process gives two empty MutableString holders to
 * the client's unpacker, then passes process the returned error code and the holders' url and
 * bucket strings.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class ShareFileCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rn)
	{
		MutableString url = new MutableString();
		MutableString bucket = new MutableString();
		// Java evaluates arguments left to right, so url.get() and bucket.get() are read only
		// after the unpack call has returned.
		process(EmailShareClient.__unpackShareFile(rn, url,bucket),url.get(),bucket.get());
	}

	// param @[out=url]
	// param @[out=bucket]
	protected abstract void process(int errorCode, String url, String bucket);
}
