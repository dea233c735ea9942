/*
 * Turns a response into one int through TaskSrvClient.__unpackModifyTaskNotifier and hands that
 * int to the process method that subclasses must implement.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModifyTaskNotifierCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		int seq = TaskSrvClient.__unpackModifyTaskNotifier(responseNode);
		process(seq);
	}
	
	protected abstract void process(int seq);

}
