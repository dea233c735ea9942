/*
 * Creates an empty TreeMap keyed by Long for TaskSrvClient to fill with TaskOutline entries. It
 * then passes the int result and that map to process.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetTaskOutlinesCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		TreeMap<Long, TaskOutline> votm = new TreeMap<Long, TaskOutline>();
		process(TaskSrvClient.__unpackGetTaskOutlines(__node, votm ), votm);
	}
	protected abstract void process(int ret, TreeMap<Long, TaskOutline> votm );
}
