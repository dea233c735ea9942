/*
 * Adapts a raw ResponseNode to a typed callback. __process creates an empty ZjMobileResponse and
 * has ZjmobileServiceClient.__unpackCheckAuth fill it and return a code. It then passes both the
 * code and the entity to the subclass's process, whatever the code.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CheckAuthCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode respnode)
	{
		ZjMobileResponse __responseEntity__ = new ZjMobileResponse();
		process(ZjmobileServiceClient.__unpackCheckAuth(respnode, __responseEntity__), __responseEntity__);
	}

	/**
	 * 回调方法
	 * @param retcode 0返回成功，非0表示调用失败
	 * @param responseEntity 应答数据
	 */
	protected abstract void process(int retcode, ZjMobileResponse responseEntity);
}
