/*
 * Decodes a ResponseNode into an int with TaskClient.__unpackRemindUnreader and forwards that int
 * to the subclass's process method.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class RemindUnreaderCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp) {
		int _return = TaskClient.__unpackRemindUnreader(rsp);
		process(_return);
	}
	
	protected abstract void process(int _return);
}
