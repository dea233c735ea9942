/*
 * Decodes an asynchronous loginFromPhoneWithSign reply with the client's shared unpack logic, then
 * hands the status and both decoded structs to the subclass's process.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.imlogin.LoginStruct;

public abstract class LoginFromPhoneWithSignCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		// New output objects are built for each reply and passed even when decoding fails, so rc
		// decides whether their contents are valid.
		LoginStruct output0 = new LoginStruct();
		LoginResponseCmcc4G output1 = new LoginResponseCmcc4G();
		int err = Cmcc4GLoginClient.__unpackLoginFromPhoneWithSign(node, output0, output1);
		process(err, output0, output1);
	}
	
	protected abstract void process(int rc, LoginStruct output0, LoginResponseCmcc4G output1);
}
