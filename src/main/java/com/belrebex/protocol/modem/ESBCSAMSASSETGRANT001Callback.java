/*
 * Converts a ResponseNode into a typed callback. __process lets
 * ESBServiceClient.__unpackESBCSAMSASSETGRANT001 fill a MutableBoolean and return a code. It then
 * unwraps the boolean with get() and passes it, with the code, to the subclass's process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class ESBCSAMSASSETGRANT001Callback implements AaceCallback
{
	@Override
	public void __process(ResponseNode respnode)
	{
		MutableBoolean __responseEntity__ = new MutableBoolean();
		process(ESBServiceClient.__unpackESBCSAMSASSETGRANT001(respnode, __responseEntity__), __responseEntity__.get());
	}

	/**
	 * 回调方法
	 * @param retcode 0返回成功，非0表示调用失败
	 * @param responseEntity 应答数据
	 */
	protected abstract void process(int retcode, boolean responseEntity);
}
