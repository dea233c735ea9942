/*
 * Unpacks through ContactsClient.__unpackGetUsersSegment into a new User list and a flag holder,
 * then passes the return code, list and flag value to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;

public abstract class GetUsersSegmentCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		ArrayList<User> users_ = new ArrayList<User>();
		// The flag starts explicitly false, so process sees false unless the unpack call changes
		// it.
		MutableBoolean isOver_ = new MutableBoolean(false);
		
		int _ret_ = ContactsClient.__unpackGetUsersSegment(_r, users_, isOver_);
		this.process(_ret_, users_, isOver_.get());
	}
	
	protected abstract void process(
		int _ret_, 
		ArrayList<User> users_, 
		boolean isOver_
	);
}
