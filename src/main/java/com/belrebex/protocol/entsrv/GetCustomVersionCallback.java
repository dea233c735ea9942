/*
 * Abstract handler for a GetCustomVersion reply. __process builds an empty Long-to-Integer map and
 * passes it with the response to EntSrvClient.__unpackGetCustomVersion, then calls process with
 * the returned code and that map.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.HashMap;

public abstract class GetCustomVersionCallback implements AaceCallback
{
	public void __process(ResponseNode __resp)
	{
		HashMap<Long,Integer>  returnValue = new  HashMap<Long,Integer>();
		int __api_result_code=EntSrvClient.__unpackGetCustomVersion(__resp,returnValue);

		///回调处理回复
		process(__api_result_code,returnValue);
	}

	protected abstract void process(int __result, HashMap<Long,Integer>  versionMap);

}
