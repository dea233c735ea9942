/*
 * Creates a new Homepage, passes it and the response node to
 * HomepageServiceClient.__unpackDashboardV65, then gives the returned int and that same Homepage
 * to process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * aace AaceCallback
 */
public abstract class DashboardV65Callback implements AaceCallback{

	@Override
	public void __process(ResponseNode __rn) {
		Homepage _return_ = new Homepage();
		int __return__ = HomepageServiceClient.__unpackDashboardV65(__rn, _return_ );
		
		process(__return__, _return_);
	}
	
	protected abstract void process(int __return__, Homepage _return_);
}
