/*
 * Server-side dispatch for the ContactsMatching notification. registerHandler() binds it by string
 * to __notifyGetMatchingPeople, which ignores the payload, runs the abstract hook and returns the
 * fixed -90005.
 */
package com.belrebex.protocol.contactsmatching;

import com.belrebex.base.component.aace.handler.AaceHandler;

public abstract class ContactsMatchingInterface extends AaceHandler {
	@Override
	protected boolean registerHandler() {
		if (!aaceMgr_.registerHandler("ContactsMatching", "notifyGetMatchingPeople", this, "__notifyGetMatchingPeople", 0)) {
			return false;
		}
		return true;
	}
	
	public int __notifyGetMatchingPeople(byte[] dataBuff) {
		notifyGetMatchingPeople();
		return -90005;
	}
	
	protected abstract void notifyGetMatchingPeople();
}
