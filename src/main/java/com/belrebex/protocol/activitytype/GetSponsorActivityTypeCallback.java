/*
 * Async completion that collects BriefActivityType records into a new list via
 * ActivityQueryClient's static __unpackGetSponsorActivityType and passes the code and list to
 * process.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetSponsorActivityTypeCallback implements AaceCallback {
	public void __process(ResponseNode node) {
		ArrayList<BriefActivityType> list = new ArrayList<BriefActivityType>(); 
		process(ActivityQueryClient.__unpackGetSponsorActivityType(node, list), list);
	}
	protected abstract void process(int ret, ArrayList<BriefActivityType> list);
}
