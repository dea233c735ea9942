/*
 * Base class for asynchronous queryCurrentCarOrderAction replies: __process creates both structs,
 * fills them through CarOrderServiceClient's unpack method, and calls process even when decoding
 * failed.
 */
package com.belrebex.protocol.entpay;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class QueryCurrentCarOrderActionCallback
		implements AaceCallback
{
	protected abstract void process(int retcode, CurrentCarOrderVO rsp1, Response rsp2);

	public void __process(ResponseNode resp)
	{
		CurrentCarOrderVO rsp1 = new CurrentCarOrderVO();
		Response rsp2 = new Response();
		int retcode = CarOrderServiceClient.__unpackQueryCurrentCarOrderAction(resp, rsp1, rsp2);
		process(retcode, rsp1, rsp2);
	}
}
