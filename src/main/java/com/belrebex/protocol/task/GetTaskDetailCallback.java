/*
 * Turns a response node into a typed call: TaskSrvClient unpacks it into a new TaskDetail and a
 * long holder, and process receives the returned result code, the task and the holder's value.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetTaskDetailCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        TaskDetail response_task = new TaskDetail();
        MutableLong response_timestamp = new MutableLong();
        int result = TaskSrvClient.__unpackGetTaskDetail(node, response_task, response_timestamp);
		// The timestamp is read from the holder after unpacking; process runs whatever result is,
		// so subclasses check result before using task or timestamp.
		process(result, response_task, response_timestamp.get());
	}

    /**
     * @param result 错误码
     * @param task 任务详细信息
     * @param timestamp 任务的timestamp
     */
	protected abstract void process(int result, TaskDetail task, long timestamp);
}
