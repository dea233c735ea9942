/*
 * Async completion for deleteActivityType: __process decodes the node through the client's static
 * unpacker and passes only the resulting code to process.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DeleteActivityTypeCallback implements AaceCallback {
	public void __process(ResponseNode node) {
		process(ActivityTypeClient.__unpackDeleteActivityType(node));
	}
	protected abstract void process(int ret);
}
