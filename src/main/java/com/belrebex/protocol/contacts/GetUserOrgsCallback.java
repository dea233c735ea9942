/*
 * Hands a new OrgIdName list to ContactsClient.__unpackGetUserOrgs and forwards the resulting
 * return code and the list to the abstract process method.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserOrgsCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		ArrayList<OrgIdName> orgs_ = new ArrayList<OrgIdName>();
		
		int _ret_ = ContactsClient.__unpackGetUserOrgs(_r, orgs_);
		this.process(_ret_, orgs_);
	}
	
	protected abstract void process(
		int _ret_, 
		ArrayList<OrgIdName> orgs_
	);
}
