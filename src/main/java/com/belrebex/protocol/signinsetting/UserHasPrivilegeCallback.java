/*
 * Turns a privilege-check response into a callback: __process lets SignInSettingClient fill a
 * MutableBoolean with the privilege flag while returning the code, then hands both values to
 * process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class UserHasPrivilegeCallback implements AaceCallback	
{
	protected abstract void process(int int_code, boolean hasPrivilege);
	
	public void __process(ResponseNode nodeData)
	{
		MutableBoolean _mboo_hasPrivilege = new MutableBoolean();
		int _int_code_ = SignInSettingClient.__unpackUserHasPrivilege(nodeData, _mboo_hasPrivilege);
		process(_int_code_, _mboo_hasPrivilege.get());
	}
}
