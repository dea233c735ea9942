/*
 * Adapts a raw response to a typed handler: __process creates an empty task list and has
 * TaskSrvClient fill it and return an int, then passes both to the subclass's process.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUnFinishedTaskCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode responseNode) {
		ArrayList<TaskOutline> tasks = new ArrayList<TaskOutline>();
		int seq = TaskSrvClient.__unpackGetUnFinishedTask(responseNode, tasks);
		process(seq, tasks);
	}
	
	protected abstract void process(int seq, ArrayList<TaskOutline> tasks);
}
