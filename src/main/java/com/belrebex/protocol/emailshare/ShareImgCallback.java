/*
 * Adapts a raw response for share-image calls: two empty MutableString holders go to the client's
 * unpacker, and process receives its error code along with the url and bucket strings.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class ShareImgCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rn)
	{
		MutableString url = new MutableString();
		MutableString bucket = new MutableString();
		// Arguments are evaluated left to right, so the holders are read only after
		// __unpackShareImg has returned.
		process(EmailShareClient.__unpackShareImg(rn, url,bucket),url.get(),bucket.get());
	}

	// param @[out=url]
	// param @[out=bucket]
	protected abstract void process(int errorCode, String url, String bucket);
}
