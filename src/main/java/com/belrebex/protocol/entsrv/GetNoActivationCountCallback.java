/*
 * Handles the response that reports how many users are not yet activated.
 * EntSrvClient.__unpackGetNoActivationCount fills a MutableInteger count and an EntAdminResult,
 * and the subclass's process receives the status code, the unwrapped count and the result.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

/**
 * 获取未激活用户数 回调. <br>
 */
public abstract class GetNoActivationCountCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {

		// The MutableInteger serves as a writable holder for the count. It is unwrapped with get()
		// when process is called, so the subclass receives a plain int.
		MutableInteger noActivationCount = new MutableInteger();
		EntAdminResult result = new EntAdminResult();

		int _result = EntSrvClient.__unpackGetNoActivationCount(_ansp, noActivationCount, result);
		process(_result, noActivationCount.get(), result);
	}

	/**
	 * callback接口定义.
	 * 
	 * @param noActivationCount
	 *            未激活用户数
	 */
	protected abstract void process(int result, int noActivationCount, EntAdminResult entResult);
}
