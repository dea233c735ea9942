/*
 * Handles the sequence-number response. EntSrvClient.__unpackGetSequence fills an EntAdminResult
 * and a MutableInteger, and the subclass's process receives the status code, the result and the
 * unwrapped sequence number.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

/**
 * 获取序列号 回调.
 * 
 */
public abstract class GetSequenceCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {

		EntAdminResult entAdminResult = new EntAdminResult();
		MutableInteger sequenceNo = new MutableInteger();

		// Here the result holder comes before the number holder, both in the unpack call and in
		// process. Keep this order if either signature changes.
		int _result = EntSrvClient.__unpackGetSequence(_ansp, entAdminResult, sequenceNo);
		process(_result, entAdminResult, sequenceNo.get());
	}

	/**
	 * callback接口定义.
	 * 
	 * @param entAdminResult
	 *            返回结果
	 * @param sequenceNo
	 *            序列号
	 */
	protected abstract void process(int result, EntAdminResult entAdminResult, int sequenceNo);
}
