/*
 * Delivers to process the int result and the commentId that TaskSrvClient unpacks from the reply
 * node.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AddTaskCommentCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		MutableLong commentId = new MutableLong();
		// The unpack call is evaluated first, so commentId.get() sees the value it filled in.
		process(TaskSrvClient.__unpackAddTaskComment(__node, commentId ), commentId.get());
	}
	protected abstract void process(int ret, long commentId);
}
