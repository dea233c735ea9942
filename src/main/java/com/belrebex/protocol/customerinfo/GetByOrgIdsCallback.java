/*
 * Handles an asynchronous getByOrgIds reply: __process decodes the response node with
 * CustomerInfoClient.__unpackGetByOrgIds into a fresh map, then passes the code and map to the
 * subclass's process, even when the code signals failure.
 */
package com.belrebex.protocol.customerinfo;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetByOrgIdsCallback implements AaceCallback 
{
	public void __process(ResponseNode rn)
	{
		TreeMap<String, CustomerInfoVO> result = new TreeMap<String, CustomerInfoVO>();
		int code = CustomerInfoClient.__unpackGetByOrgIds(rn, result);
		process(code, result);
	}

	protected abstract void process(int code, TreeMap<String, CustomerInfoVO> result);
}
