/*
 * Unpacks a user segment via ContactsClient.__unpackGetUsersSegmentByVer into a fresh list and a
 * MutableBoolean, then calls process with the return code, the list and the unwrapped flag.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;

public abstract class GetUsersSegmentByVerCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		ArrayList<User> users_ = new ArrayList<User>();
		MutableBoolean isOver_ = new MutableBoolean();
		
		int _ret_ = ContactsClient.__unpackGetUsersSegmentByVer(_r, users_, isOver_);
		this.process(_ret_, users_, isOver_.get());
	}
	
	protected abstract void process(
		int _ret_, 
		ArrayList<User> users_, 
		boolean isOver_
	);
}
