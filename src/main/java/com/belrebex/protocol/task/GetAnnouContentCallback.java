/*
 * Turns a response node into a typed call: TaskClient unpacks the node into a fresh byte holder,
 * and process receives the returned result code with the holder's bytes.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableByteArray;

public abstract class GetAnnouContentCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        MutableByteArray response_content = new MutableByteArray();
        int result = TaskClient.__unpackGetAnnouContent(node, response_content);
		// process runs whatever the result code is, so subclasses must check result before
		// trusting txt.
		process(result, response_content.get());
	}

    /**
     * @param result 错误码
     * @param txt UBB代码
     */
	protected abstract void process(int result, byte[] txt);
}
