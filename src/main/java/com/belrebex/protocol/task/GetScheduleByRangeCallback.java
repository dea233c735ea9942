/*
 * Turns a response node into a typed call: TaskClient unpacks it into a new ScheduleDetail list,
 * and process receives the returned result code with that list.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetScheduleByRangeCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        // A fresh list per response; process is called even when result reports an error, possibly
        // with an empty list.
        ArrayList<ScheduleDetail> response_sch_list = new ArrayList<ScheduleDetail>();
        int result = TaskClient.__unpackGetScheduleByRange(node, response_sch_list);
		process(result, response_sch_list);
	}

    /**
     * @param result 错误码
     * @param sch_list 任务简介列表
     */
	protected abstract void process(int result, ArrayList<ScheduleDetail> sch_list);
}
