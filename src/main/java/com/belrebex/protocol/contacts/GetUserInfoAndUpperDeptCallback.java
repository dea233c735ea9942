/*
 * Hands a fresh User list and a Long-keyed TreeMap of path names to
 * ContactsClient.__unpackGetUserInfoAndUpperDept, then calls the subclass's process with the
 * return code and both containers as they stand after the call.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetUserInfoAndUpperDeptCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		ArrayList<User> users_ = new ArrayList<User>();
		TreeMap<Long, String> pathNames_ = new TreeMap<Long, String>();
		
		int _ret_ = ContactsClient.__unpackGetUserInfoAndUpperDept(_r, users_, pathNames_);
		this.process(_ret_, users_, pathNames_);
	}
	
	protected abstract void process(
		int _ret_, 
		ArrayList<User> users_, 
		TreeMap<Long, String> pathNames_
	);
}
