/*
 * Decodes the schedule-time update reply into an int result using TaskClient, then passes that
 * result on to the subclass's process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UpdateScheduleTimeByAttCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		process(TaskClient.__unpackUpdateScheduleTimeByAtt(__node));
	}
	protected abstract void process(int ret);
}
