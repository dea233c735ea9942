package com.belrebex.protocol.accountleft;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

/**
 * Decodes an async getUserLeftCount response into two new MutableIntegers and passes the return
 * code and their int values to process. process runs even when decoding fails, and then receives
 * whatever the holders contain.
 */
public abstract class GetUserLeftCountCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode response) {
		MutableInteger freeCount = new MutableInteger();
		MutableInteger msgCount = new MutableInteger();
		int ret = AccountLeftClient.__unpackGetUserLeftCount(response, freeCount, msgCount);
		process(ret, freeCount.get(), msgCount.get());
	}
	
	protected abstract void process(int retcode,int freeCount,int msgCount);

}
