/*
 * Async completion that fills a new ActivityRule through ActivityMemberClient's static unpacker
 * and passes the code and rule to process.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetActivityTypeRuleCallback implements AaceCallback {
	public void __process(ResponseNode node) {
		ActivityRule rule = new ActivityRule(); 
		process(ActivityMemberClient.__unpackGetActivityTypeRule(node, rule), rule);
	}
	protected abstract void process(int ret, ActivityRule rule);
}
