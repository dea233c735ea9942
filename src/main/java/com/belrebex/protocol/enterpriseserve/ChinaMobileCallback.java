/*
 * Base class for asynchronous chinaMobile replies: __process decodes the reply into a new
 * ChinaMobileInfo through EnterpriseServeClient.__unpackChinaMobile, then passes the return code
 * and that object to the subclass's process.
 */
package com.belrebex.protocol.enterpriseserve;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.ChinaMobileInfo;

public abstract class ChinaMobileCallback
		implements AaceCallback
{
	protected abstract void process(int retcode, ChinaMobileInfo rsp);

	public void __process(ResponseNode resp)
	{
		ChinaMobileInfo rsp = new ChinaMobileInfo();
		int retcode = EnterpriseServeClient.__unpackChinaMobile(resp, rsp);
		process(retcode, rsp);
	}
}
