/*
 * Turns a raw asynchronous reply into a typed result: the client's shared unpacker decodes it into
 * a fresh EntServerInfo, and the status code and that object go to the subclass's process method.
 */
package com.belrebex.protocol.newenterpriseserve;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.EntServerInfo;

public abstract class NewServerListCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode responseData_) {
		EntServerInfo result = new EntServerInfo();
		process(NewEnterpriseServeClient.__unpackNewServerList(responseData_, result), result);
	}
	
	protected abstract void process(int ret, EntServerInfo result);
}
