/*
 * Turns a response node into a typed call: TaskClient unpacks it into a newly built EventIntro,
 * and process receives the returned result code with that object, whatever the code is.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetEventIntroByCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        EventIntro response_ei = new EventIntro();
        int result = TaskClient.__unpackGetEventIntroBy(node, response_ei);
		process(result, response_ei);
	}

    /**
     * @param result 错误码
     * @param ei 日程内容
     */
	protected abstract void process(int result, EventIntro ei);
}
