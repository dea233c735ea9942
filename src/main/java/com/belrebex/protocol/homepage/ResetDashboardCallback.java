/*
 * Passes a response node and a new Homepage to HomepageServiceClient.__unpackResetDashboard, then
 * hands its int result and that same Homepage object to the subclass's process method.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ResetDashboardCallback implements AaceCallback {
		@Override
		public void __process(ResponseNode node) {
			Homepage para_Homepage = new Homepage();
			int return_value = HomepageServiceClient.__unpackResetDashboard(node, para_Homepage
			);
			process(return_value, para_Homepage
			);
	}

	protected abstract void process(int return_value, Homepage para_Homepage
	);

}
