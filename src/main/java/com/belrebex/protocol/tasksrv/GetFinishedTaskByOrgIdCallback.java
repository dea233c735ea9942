/*
 * Prepares a total holder and an empty TaskOutline list and lets TaskSrvClient fill both from the
 * reply. It then calls process with the int result, the total and the same list instance.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;

public abstract class GetFinishedTaskByOrgIdCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		MutableInteger total = new MutableInteger();				
		ArrayList<TaskOutline> taskList = new ArrayList<TaskOutline>();
		process(TaskSrvClient.__unpackGetFinishedTaskByOrgId(__node, total, taskList ), total.get(), taskList);
	}
	protected abstract void process(int ret, int total, ArrayList<TaskOutline> taskList );
}
