/*
 * Turns a response node into a typed call: TaskSrvClient unpacks it into a new TaskOutline list
 * and a boolean holder, and process receives the returned result code, the list and the holder's
 * value.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;

public abstract class GetFinishedTaskCallback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        ArrayList<TaskOutline> response_tasks = new ArrayList<TaskOutline>();
        // The holder is read only after unpacking, so process gets whatever the unpacker left in
        // it, or the holder's initial value if it was never set.
        MutableBoolean response_is_done = new MutableBoolean();
        int result = TaskSrvClient.__unpackGetFinishedTask(node, response_tasks, response_is_done);
		process(result, response_tasks, response_is_done.get());
	}

    /**
     * @param result 错误码
     * @param tasks 已经完成任务
     * @param is_done 是否已经获取完全部任务
     */
	protected abstract void process(int result, ArrayList<TaskOutline> tasks, boolean is_done);
}
