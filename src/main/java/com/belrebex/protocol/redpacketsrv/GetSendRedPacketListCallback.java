/*
 * Decodes a sent-list response. __process creates holders for a total count, a maximum amount, a
 * returned amount, an outline list and a ResultMsg.
 * RedPacketSrvClient.__unpackGetSendRedPacketList fills them all and returns a code, and the
 * subclass's process receives everything at once.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.redpacketstruct.ResultMsg;
import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;

import java.util.ArrayList;

public abstract class GetSendRedPacketListCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		MutableLong totalNumber = new MutableLong();
		MutableLong maxMoney = new MutableLong();
		MutableInteger returnMoney = new MutableInteger();
		// A new list is built for each response and passed on as is, so process gets the same list
		// object the unpacker filled.
		ArrayList<SendRedPacketOutline> details = new ArrayList<SendRedPacketOutline>();
		ResultMsg body = new ResultMsg();
		int ret = RedPacketSrvClient.__unpackGetSendRedPacketList(__rsp, totalNumber, maxMoney, returnMoney, details, body);
		process(ret, totalNumber.get(), maxMoney.get(), returnMoney.get(), details, body);
	}

	protected abstract void process(int ret, long totalNumber, long maxMoney, int returnMoney, ArrayList<SendRedPacketOutline> details, ResultMsg errInfo);
}
