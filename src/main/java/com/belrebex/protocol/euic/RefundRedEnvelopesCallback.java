/*
 * Decodes a refund reply for a subclass: __process creates empty RefundRedEnvelopesResponse and
 * Response objects, has RedEnvelopesServiceClient.__unpackRefundRedEnvelopes fill them and return
 * a code, then passes all three to process.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class RefundRedEnvelopesCallback implements AaceCallback {
	public void __process(ResponseNode message) {
		RefundRedEnvelopesResponse __para2 = new RefundRedEnvelopesResponse();
		Response __para3 = new Response();
		int __ret = RedEnvelopesServiceClient.__unpackRefundRedEnvelopes(
				message, __para2, __para3);
		this.process(__ret, __para2, __para3);
	}

	protected abstract void process(int ret, RefundRedEnvelopesResponse para2,
			Response para3);
}
