/*
 * Decodes an async isUserMuteByMe reply with the client's static decoder, then passes the code and
 * both flags to the subclass's process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class IsUserMuteByMeCallback implements AaceCallback{
	@Override
	public void __process(ResponseNode node)
	{
		MutableBoolean _result_ = new MutableBoolean();
		// Starts false, so a reply without the second flag reports global as false.
		MutableBoolean _global_ = new MutableBoolean(false);
		int ret = IosTokenClient.__unpackIsUserMuteByMe(node, _result_, _global_);
		this.process(ret, _result_.get(), _global_.get());
	}
	protected abstract void process(int ret, boolean result, boolean global);
}
