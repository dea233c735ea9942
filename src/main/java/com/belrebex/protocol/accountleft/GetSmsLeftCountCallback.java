package com.belrebex.protocol.accountleft;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * Adapts an async getSmsLeftCount response to a typed result. __process decodes it with
 * AccountLeftClient.__unpackGetSmsLeftCount into a new list, then passes the return code and that
 * list to the subclass's process.
 */
public abstract class GetSmsLeftCountCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode response) {
		ArrayList<Integer> cnts = new ArrayList<Integer>();
		int ret = AccountLeftClient.__unpackGetSmsLeftCount(response, cnts);
		process(ret, cnts);
	}
	
	protected abstract void process(int retcode,ArrayList<Integer> cnts);

}
