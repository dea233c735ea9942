/*
 * Adapts a reply into an int result: __process decodes it with
 * BaasAnalysisClient.__unpackDotByClient, then hands it to the subclass's process.
 */
package com.belrebex.protocol.baasanalysis;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

abstract public class DotByClientCallback implements AaceCallback {
	protected abstract void process(int result);

	public void __process(ResponseNode responseNode) {
		int result = BaasAnalysisClient.__unpackDotByClient(responseNode);
		process(result);
	}
}
