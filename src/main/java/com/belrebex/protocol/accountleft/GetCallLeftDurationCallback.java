package com.belrebex.protocol.accountleft;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * Adapts an async getCallLeftDuration response to a typed result. __process decodes it with
 * AccountLeftClient.__unpackGetCallLeftDuration into a new list, then passes the return code and
 * that list to the subclass's process.
 */
public abstract class GetCallLeftDurationCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode response) {
		ArrayList<Integer> cnts = new ArrayList<Integer>();
		int ret = AccountLeftClient.__unpackGetCallLeftDuration(response, cnts);
		process(ret, cnts);
	}
	
	protected abstract void process(int retcode,ArrayList<Integer> cnts);

}
