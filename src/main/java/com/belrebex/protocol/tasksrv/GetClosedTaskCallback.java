/*
 * Prepares an empty TaskOutline list and a boolean holder and lets TaskSrvClient fill both from
 * the closed-task reply. It then calls process with the int result, that same list and the flag's
 * value.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;

public abstract class GetClosedTaskCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		ArrayList<TaskOutline> vots = new ArrayList<TaskOutline>();
		MutableBoolean has = new MutableBoolean();
		process(TaskSrvClient.__unpackGetClosedTask(__node, vots, has ), vots, has.get());
	}
	protected abstract void process(int ret, ArrayList<TaskOutline> vots, boolean has );
}
