/*
 * Turns a raw ResponseNode into a typed result: __process unpacks into a fresh QnInfo and passes
 * the returned error code and that object to the subclass's process.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetQnUploadInfoCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rn)
	{
		QnInfo q = new QnInfo();
		process(EmailShareClient.__unpackGetQnUploadInfo(rn, q),q);
	}

	// param @[out=q]
	protected abstract void process(int errorCode, QnInfo q);
}
