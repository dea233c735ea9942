/*
 * Creates an empty TaskDetail and a synctime holder for TaskSrvClient to fill from the reply. It
 * then hands the int result, that detail object and the synctime value to process.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetTaskDetailCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		TaskDetail td = new TaskDetail();
		MutableLong synctime = new MutableLong();
		process(TaskSrvClient.__unpackGetTaskDetail(__node, td, synctime ), td, synctime.get());
	}
	protected abstract void process(int ret, TaskDetail td, long synctime );
}
