/*
 * Base class for asynchronous serverList replies: __process decodes the reply into a new
 * EntServerInfo through EnterpriseServeClient.__unpackServerList and passes the return code and
 * that object to the subclass's process.
 */
package com.belrebex.protocol.enterpriseserve;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.EntServerInfo;

public abstract class ServerListCallback
		implements AaceCallback
{
	protected abstract void process(int retcode, EntServerInfo rsp);

	public void __process(ResponseNode resp)
	{
		EntServerInfo rsp = new EntServerInfo();
		int retcode = EnterpriseServeClient.__unpackServerList(resp, rsp);
		process(retcode, rsp);
	}
}
