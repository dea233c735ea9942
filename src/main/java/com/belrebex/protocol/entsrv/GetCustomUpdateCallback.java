/*
 * Abstract handler for a GetCustomUpdate reply. __process builds an empty map from Long keys to
 * lists of CustomUpdateDo and passes it with the response to EntSrvClient.__unpackGetCustomUpdate,
 * then calls process with the returned code and that map.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.HashMap;

public abstract class GetCustomUpdateCallback implements AaceCallback
{
	public void __process(ResponseNode __resp)
	{
		HashMap<Long,java.util.ArrayList<CustomUpdateDo>>  returnValue = new  HashMap<Long,java.util.ArrayList<CustomUpdateDo>>();
		int __api_result_code=EntSrvClient.__unpackGetCustomUpdate(__resp,returnValue);

		///回调处理回复
		process(__api_result_code,returnValue);
	}

	protected abstract void process(int __result, HashMap<Long,java.util.ArrayList<CustomUpdateDo>>  UpdateDos);

}
