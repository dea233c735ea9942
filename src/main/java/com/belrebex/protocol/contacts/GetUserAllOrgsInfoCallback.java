/*
 * Gives subclasses a typed process hook: __process passes an empty OrgUserInfo list to
 * ContactsClient.__unpackGetUserAllOrgsInfo and forwards its return code along with that same
 * list.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserAllOrgsInfoCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		ArrayList<OrgUserInfo> usersAll_ = new ArrayList<OrgUserInfo>();
		
		int _ret_ = ContactsClient.__unpackGetUserAllOrgsInfo(_r, usersAll_);
		this.process(_ret_, usersAll_);
	}
	
	protected abstract void process(
		int _ret_, 
		ArrayList<OrgUserInfo> usersAll_
	);
}
