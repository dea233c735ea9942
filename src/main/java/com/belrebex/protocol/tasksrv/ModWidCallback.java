/*
 * Turns a response into one int through TaskSrvClient.__unpackModWid and hands that int to the
 * process method that subclasses must implement.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModWidCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode responseNode) {
		int seq = TaskSrvClient.__unpackModWid(responseNode);
		process(seq);
	}
	
	protected abstract void process(int seq);
}
