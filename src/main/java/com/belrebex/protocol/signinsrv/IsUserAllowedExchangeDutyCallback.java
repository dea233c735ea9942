/*
 * Abstract handler that creates an ExchangeDutyRes, lets SignInSrvClient unpack the node into it,
 * and passes the returned int and that object to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.ExchangeDutyRes;

public abstract class IsUserAllowedExchangeDutyCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		ExchangeDutyRes res = new ExchangeDutyRes();
		process(SignInSrvClient.__unpackIsUserAllowedExchangeDuty(node, res), res);
	}

	protected abstract void process(int __aace_ret, ExchangeDutyRes res);
}
