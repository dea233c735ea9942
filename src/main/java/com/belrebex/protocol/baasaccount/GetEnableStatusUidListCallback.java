/*
 * Turns an async getEnableStatusUidList response into plain values. __process creates empty
 * holders and lets BaasAccountClient's unpack helper fill them. It then passes the status, the
 * decoded uid list, the result code and the message to the subclass's process.
 */
package com.belrebex.protocol.baasaccount;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

public abstract class  GetEnableStatusUidListCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		ArrayList<Long>  uidlist = new ArrayList<Long>();
		MutableInteger  result = new MutableInteger();
		MutableString  errorMsg = new MutableString();
		int __status = BaasAccountClient.__unpackGetEnableStatusUidList(responseNode, uidlist,result,errorMsg);
		// On a nonzero transport code the holders are never filled, so process receives an empty
		// list and the holders' initial values.
		process(__status,uidlist,result.get(),errorMsg.get());
	}

	protected abstract void process(int __status,ArrayList<Long> uidlist,int result,String errorMsg);

}
