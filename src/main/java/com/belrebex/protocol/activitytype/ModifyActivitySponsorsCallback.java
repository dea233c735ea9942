/*
 * Async completion for modifyActivitySponsors: the response is reduced to the decoded return code
 * alone, which is all process receives.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModifyActivitySponsorsCallback implements AaceCallback {
	public void __process(ResponseNode node) {
		process(ActivityTypeClient.__unpackModifyActivitySponsors(node));
	}
	protected abstract void process(int ret);
}
