/*
 * Turns a response node into a typed call through the V2 unpacker: TaskClient fills a new
 * EventIntro list, and process receives the returned result code with that list.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetEventToMeV2Callback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        // A fresh list per response; process is called even when result reports an error.
        ArrayList<EventIntro> response_ei_list = new ArrayList<EventIntro>();
        int result = TaskClient.__unpackGetEventToMeV2(node, response_ei_list);
		process(result, response_ei_list);
	}

    /**
     * @param result 错误码
     * @param ei_list 日程列表
     */
	protected abstract void process(int result, ArrayList<EventIntro> ei_list);
}
