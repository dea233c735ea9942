/*
 * Decodes the integer result of the close-important-event response with TaskClient and hands it to
 * the process method a subclass supplies.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CloseImportantEventCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode __node) {
		int _ret_ = TaskClient.__unpackCloseImportantEvent(__node);
		process(_ret_);
	}

	protected abstract void process(int ret);
}
