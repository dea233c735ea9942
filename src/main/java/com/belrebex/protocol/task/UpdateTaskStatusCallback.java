/*
 * Unpacks the task-status update reply with TaskSrvClient and delivers only its int result to
 * process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UpdateTaskStatusCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		process(TaskSrvClient.__unpackUpdateTaskStatus(__node));
	}
	protected abstract void process(int ret);
}
