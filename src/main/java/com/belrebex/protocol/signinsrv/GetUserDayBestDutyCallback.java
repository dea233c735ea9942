/*
 * Abstract handler that decodes the node into a return int, a single DutyInfoTime and a list of
 * DutyInfoTime choices.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.DutyInfoTime;

import java.util.ArrayList;

public abstract class GetUserDayBestDutyCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		// Both objects are created fresh, passed to the unpack call, then handed as the same
		// instances to process.
		DutyInfoTime selfDuty = new DutyInfoTime();
		ArrayList<DutyInfoTime> chooseDuty = new ArrayList<DutyInfoTime>();
		process(SignInSrvClient.__unpackGetUserDayBestDuty(node, selfDuty, chooseDuty), selfDuty, chooseDuty);
	}

	protected abstract void process(int __aace_ret, DutyInfoTime selfDuty, ArrayList<DutyInfoTime> chooseDuty);
}
