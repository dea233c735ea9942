/*
 * Turns a response node into a typed call: TaskSrvClient unpacks it into a new TaskOutline list,
 * and process receives the returned result code with that list.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUnFinishedTaskCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        // A fresh list per response; process is called even when result reports an error.
        ArrayList<TaskOutline> response_tasks = new ArrayList<TaskOutline>();
        int result = TaskSrvClient.__unpackGetUnFinishedTask(node, response_tasks);
		process(result, response_tasks);
	}

    /**
     * @param result 错误码
     * @param tasks 未完成任务
     */
	protected abstract void process(int result, ArrayList<TaskOutline> tasks);
}
