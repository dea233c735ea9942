/*
 * Abstract handler that decodes the node into a return int and a list of SignUserIdName entries.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.SignUserIdName;

import java.util.ArrayList;

public abstract class GetOutSideSignInInformedListCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		// The list starts empty and goes to the unpack call to receive entries; process gets this
		// same list object.
		ArrayList<SignUserIdName> dropUsers = new ArrayList<SignUserIdName>();
		process(SignInSrvClient.__unpackGetOutSideSignInInformedList(node, dropUsers), dropUsers);
	}

	protected abstract void process(int __aace_ret, ArrayList<SignUserIdName> dropUsers);
}
