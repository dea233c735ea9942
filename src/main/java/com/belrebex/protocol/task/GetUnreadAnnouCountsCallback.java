/*
 * Turns a response node into a typed call: TaskClient unpacks it into an integer holder, and
 * process receives the returned result code with the holder's value as a plain int.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetUnreadAnnouCountsCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        MutableInteger response_count = new MutableInteger();
        int result = TaskClient.__unpackGetUnreadAnnouCounts(node, response_count);
		// process runs whatever result is, so the count is meaningful only when result indicates
		// success.
		process(result, response_count.get());
	}

    /**
     * @param result 错误码
     * @param count 未读公告数量
     */
	protected abstract void process(int result, int count);
}
