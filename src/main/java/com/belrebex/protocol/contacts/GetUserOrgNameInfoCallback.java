/*
 * Lets ContactsClient.__unpackGetUserOrgNameInfo work on a new UserOrgName list and calls process
 * with its return code and that list; subclasses supply process to consume the result.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserOrgNameInfoCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		ArrayList<UserOrgName> orgNames_ = new ArrayList<UserOrgName>();
		
		int _ret_ = ContactsClient.__unpackGetUserOrgNameInfo(_r, orgNames_);
		this.process(_ret_, orgNames_);
	}
	
	protected abstract void process(
		int _ret_, 
		ArrayList<UserOrgName> orgNames_
	);
}
