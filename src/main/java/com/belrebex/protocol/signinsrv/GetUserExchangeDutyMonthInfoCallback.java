/*
 * Abstract handler that fills a fresh ExchangeDutyMonthInfo through SignInSrvClient's unpack call
 * and passes the returned int together with that same object to the subclass's process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.ExchangeDutyMonthInfo;

public abstract class GetUserExchangeDutyMonthInfoCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		ExchangeDutyMonthInfo info = new ExchangeDutyMonthInfo();
		process(SignInSrvClient.__unpackGetUserExchangeDutyMonthInfo(node, info), info);
	}

	protected abstract void process(int __aace_ret, ExchangeDutyMonthInfo info);
}
