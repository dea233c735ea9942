/*
 * Turns a ResponseNode into a typed callback. __process creates an empty String-to-Boolean TreeMap
 * and lets ESBServiceClient.__unpackCheckPrepay fill it and return a code. It then passes the code
 * and the map to the subclass's process, whether or not the code is zero.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class CheckPrepayCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode respnode)
	{
		TreeMap<String, Boolean> __responseEntity__ = new TreeMap<String, Boolean>();
		process(ESBServiceClient.__unpackCheckPrepay(respnode, __responseEntity__), __responseEntity__);
	}

	/**
	 * 回调方法
	 * @param retcode 0返回成功，非0表示调用失败
	 * @param responseEntity 应答数据
	 */
	protected abstract void process(int retcode, TreeMap<String, Boolean> responseEntity);
}
