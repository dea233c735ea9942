/*
 * Async reply handler: __process passes the node to
 * HomeManualToolsServiceClient.__unpackDeleteManualTools and forwards the int it returns to
 * process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DeleteManualToolsCallback implements AaceCallback
{
	protected abstract void process(int _return);

	public void __process(ResponseNode __rn)
	{
		process(HomeManualToolsServiceClient.__unpackDeleteManualTools(__rn));
	}
}
