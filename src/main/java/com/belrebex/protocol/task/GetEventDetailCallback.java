/*
 * Turns a response node into a typed call: TaskClient unpacks it into a newly built EventDetail,
 * and process receives the returned result code with that object.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetEventDetailCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        EventDetail response_ed = new EventDetail();
        int result = TaskClient.__unpackGetEventDetail(node, response_ed);
		process(result, response_ed);
	}

    /**
     * @param result 错误码
     * @param ed 日程详细信息
     */
	protected abstract void process(int result, EventDetail ed);
}
