/*
 * Adapts a raw response for share-mail calls: __process unpacks into a fresh EmailShareRsp and
 * gives process the returned error code and that response object.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ShareMailCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rn)
	{
		EmailShareRsp r = new EmailShareRsp();
		process(EmailShareClient.__unpackShareMail(rn, r),r);
	}

	// param @[out=r]
	protected abstract void process(int errorCode, EmailShareRsp r);
}
