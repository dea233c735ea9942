/*
 * Decodes an async setPushType reply with the client's decoder and passes only the result code to
 * the subclass's process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetPushTypeCallback implements AaceCallback{
	@Override
	public void __process(ResponseNode node)
	{
		int ret = IosTokenClient.__unpackSetPushType(node);
		this.process(ret);
	}
	protected abstract void process(int ret);
}
