/*
 * Abstract handler that creates a UserMonthInfo, has SignInSrvClient unpack the node into it, and
 * forwards the returned int and the object to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.UserMonthInfo;

public abstract class GetUserMonthInfoCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		UserMonthInfo userMonthInfo = new UserMonthInfo();
		process(SignInSrvClient.__unpackGetUserMonthInfo(node, userMonthInfo), userMonthInfo);
	}

	protected abstract void process(int __aace_ret, UserMonthInfo userMonthInfo);
}
