/*
 * Abstract handler for a DelUserInfo reply. __process builds an empty EntAdminResult and passes it
 * with the response to EntSrvClient.__unpackDelUserInfo, then hands the returned code and that
 * object to process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelUserInfoCallback implements AaceCallback
{
	public void __process(ResponseNode __resp)
	{
		EntAdminResult returnValue = new EntAdminResult();
		int __api_result_code=EntSrvClient.__unpackDelUserInfo(__resp,returnValue);

		///回调处理回复
		process(__api_result_code,returnValue);
	}

	protected abstract void process(int __result,EntAdminResult EntAdminResult);

}
