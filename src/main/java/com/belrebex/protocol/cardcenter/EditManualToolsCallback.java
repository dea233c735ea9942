/*
 * Async reply handler: __process passes the node to
 * HomeManualToolsServiceClient.__unpackEditManualTools and forwards the returned int to the
 * subclass's process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class EditManualToolsCallback implements AaceCallback
{
	protected abstract void process(int _return);

	public void __process(ResponseNode __rn)
	{
		process(HomeManualToolsServiceClient.__unpackEditManualTools(__rn));
	}
}
