/*
 * Async completion for createActivityType: a fresh MutableLong receives the decoded id, and
 * process gets the code together with that id, which is whatever the holder starts with when
 * decoding stops early.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CreateActivityTypeCallback implements AaceCallback {
	public void __process(ResponseNode node) {
		MutableLong type_id = new MutableLong();
		process(ActivityTypeClient.__unpackCreateActivityType(node, type_id), type_id.get());
	}
	protected abstract void process(int ret, long type_id);
}
