/*
 * Reads a response through HomepageServiceClient.__unpackClickDataCardV1 and passes the returned
 * int to the subclass's process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * aace AaceCallback
 */
public abstract class ClickDataCardV1Callback implements AaceCallback{

	@Override
	public void __process(ResponseNode __rn) {
		int _return_ = HomepageServiceClient.__unpackClickDataCardV1(__rn);
		
		process(_return_);
	}
	
	protected abstract void process(int _return_);
}
