/*
 * Decodes the close-remind response's integer result with TaskSrvClient and passes it to the
 * process method a subclass supplies.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CloseRemindCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode __node) {
		int _ret_ = TaskSrvClient.__unpackCloseRemind(__node);
		process(_ret_);
	}

	protected abstract void process(int ret);
}
