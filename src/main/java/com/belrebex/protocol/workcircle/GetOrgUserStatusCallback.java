/*
 * Decodes a GetOrgUserStatus response through WorkCircleClient and passes the result code and two
 * boolean flags to the subclass's process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class GetOrgUserStatusCallback implements AaceCallback
{
	public void __process(ResponseNode response)
	{
		MutableBoolean isShield = new MutableBoolean();
		MutableBoolean isGag = new MutableBoolean();
		// The flags are read only after the unpack call returns, so process receives whatever that
		// call stored in them.
		int result = WorkCircleClient.__unpackGetOrgUserStatus(response,
				isShield, isGag);
		process(result, isShield.get(), isGag.get());
	}

	/**
	 * 获取组织用户状态的结果，附带两个状态标志.
	 */
	protected abstract void process(int result, boolean isShield, boolean isGag);
}
