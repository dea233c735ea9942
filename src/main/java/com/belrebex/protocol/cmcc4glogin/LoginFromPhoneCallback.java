/*
 * Turns an asynchronous loginFromPhone reply into a decoded result: __process decodes the node
 * with the client's shared unpack logic and passes the status and both outputs to the subclass's
 * process.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.imlogin.LoginStruct;

public abstract class LoginFromPhoneCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		// New objects are built for each reply, so process always gets non-null outputs; check rc
		// before using them.
		LoginStruct output0 = new LoginStruct();
		LoginResponseCmcc4G output1 = new LoginResponseCmcc4G();
		int err = Cmcc4GLoginClient.__unpackLoginFromPhone(node, output0, output1);
		process(err, output0, output1);
	}
	
	protected abstract void process(int rc, LoginStruct output0, LoginResponseCmcc4G output1);
}
