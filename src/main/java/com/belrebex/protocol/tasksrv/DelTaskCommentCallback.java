/*
 * Unpacks the delete-comment reply through TaskSrvClient and passes the resulting int to the
 * subclass's process.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelTaskCommentCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		process(TaskSrvClient.__unpackDelTaskComment(__node));
	}
	protected abstract void process(int ret);
}
