/*
 * Turns a response node into a call to process with only the result code that SvrOptTaskClient's
 * unpacker returns; no other data is read.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class MobileReceiveVoiceCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        int result = SvrOptTaskClient.__unpackMobileReceiveVoice(node);
		process(result);
	}

    /**
     * @param result 错误码
     */
	protected abstract void process(int result);
}
