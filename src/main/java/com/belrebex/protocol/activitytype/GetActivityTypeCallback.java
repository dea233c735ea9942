/*
 * Async completion for getActivityType: each response gets a new empty list filled by the client's
 * static unpacker. process receives the code and that list, which may be partial after an error.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetActivityTypeCallback implements AaceCallback {
	public void __process(ResponseNode node) {
		ArrayList<ActivityType> list = new ArrayList<ActivityType>(); 
		process(ActivityTypeClient.__unpackGetActivityType(node, list), list);
	}
	protected abstract void process(int ret, ArrayList<ActivityType> list);
}
