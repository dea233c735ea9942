/*
 * Decodes a list response in one pass. __process creates holders for two counts, a best id, a
 * total amount, an outline list and a ResultMsg. RedPacketSrvClient.__unpackGetRecvRedPacketList
 * fills them all and returns a code, and everything is then passed to the subclass's process.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

import java.util.ArrayList;

public abstract class GetRecvRedPacketListCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		// The Mutable wrappers serve as out-parameters because Java passes primitives by value;
		// their get() results are read only after unpacking returns.
		MutableLong totalNum = new MutableLong();
		MutableLong bestId = new MutableLong();
		MutableInteger groupNum = new MutableInteger();
		MutableInteger totalAmount = new MutableInteger();
		ArrayList<RecvRedPacketOutline> details = new ArrayList<RecvRedPacketOutline>();
		ResultMsg body = new ResultMsg();
		int ret = RedPacketSrvClient.__unpackGetRecvRedPacketList(__rsp, totalNum, bestId, groupNum, totalAmount, details, body);
		process(ret, totalNum.get(), bestId.get(), groupNum.get(), totalAmount.get(), details, body);
	}

	protected abstract void process(int ret, long totalNum, long bestId, int groupNum, int totalAmount, ArrayList<RecvRedPacketOutline> details, ResultMsg errInfo);
}
