/*
 * Unpacks a response through RedPacketClient into two boolean holders, then passes the returned
 * code and both flags to the subclass's process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class CheckOpenMobileCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp)
	{
		MutableBoolean status = new MutableBoolean();
		MutableBoolean isMobileEncrypt = new MutableBoolean();
		// Java evaluates arguments left to right, so the unpack call fills the holders before
		// get() reads them.
		process(RedPacketClient.__unpackCheckOpenMobile(rsp, status, isMobileEncrypt), status.get(), isMobileEncrypt.get());
	}

	protected abstract void process(int code, boolean status, boolean isMobileEncrypt);
}
