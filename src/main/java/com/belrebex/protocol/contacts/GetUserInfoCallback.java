/*
 * Passes an empty User list to ContactsClient.__unpackGetUserInfo and calls the subclass's process
 * with the return code and that list.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserInfoCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		ArrayList<User> users_ = new ArrayList<User>();
		
		int _ret_ = ContactsClient.__unpackGetUserInfo(_r, users_);
		this.process(_ret_, users_);
	}
	
	protected abstract void process(
		int _ret_, 
		ArrayList<User> users_
	);
}
