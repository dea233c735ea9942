/*
 * Subclasses implement process; __process creates an empty list of UserLoginStatus, passes it with
 * the response to IMLoginClient.__unpackUserHasLogin, and forwards the returned status with that
 * list.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UserHasLoginCallback implements AaceCallback {
    protected abstract void  process( int status, java.util.ArrayList<UserLoginStatus> usersStatus);

	@Override
	public void __process(ResponseNode __result__){
        java.util.ArrayList<UserLoginStatus> usersStatus = new java.util.ArrayList<UserLoginStatus>();
		int status = IMLoginClient.__unpackUserHasLogin( __result__, usersStatus);
		this.process( status, usersStatus);
	}
	
}
