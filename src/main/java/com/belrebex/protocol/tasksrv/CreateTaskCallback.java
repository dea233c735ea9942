/*
 * Delivers to process the int result and the taskId that TaskSrvClient unpacks from the
 * create-task reply.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CreateTaskCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		MutableLong taskId = new MutableLong();				
		// Left-to-right evaluation runs the unpack before taskId.get() reads the filled value.
		process(TaskSrvClient.__unpackCreateTask(__node, taskId ), taskId.get());
	}
	protected abstract void process(int ret, long taskId );
}
