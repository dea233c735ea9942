/*
 * Bridges the raw ResponseNode to a typed process hook by letting
 * ContactsClient.__unpackGetUserOrgInfos work on a fresh UserOrgRoleInfo list, then forwarding its
 * return code and the list.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserOrgInfosCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		ArrayList<UserOrgRoleInfo> infos_ = new ArrayList<UserOrgRoleInfo>();
		
		int _ret_ = ContactsClient.__unpackGetUserOrgInfos(_r, infos_);
		this.process(_ret_, infos_);
	}
	
	protected abstract void process(
		int _ret_, 
		ArrayList<UserOrgRoleInfo> infos_
	);
}
