/*
 * Unpacks the response through ContactsClient.__unpackGetShareOrgVers into a new TreeMap, then
 * passes the return code and that map, iterated in ascending Long key order, to the subclass's
 * process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetShareOrgVersCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		TreeMap<Long, String> orgVers_ = new TreeMap<Long, String>();
		
		int _ret_ = ContactsClient.__unpackGetShareOrgVers(_r, orgVers_);
		this.process(_ret_, orgVers_);
	}
	
	protected abstract void process(
		int _ret_, 
		TreeMap<Long, String> orgVers_
	);
}
