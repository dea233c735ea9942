/*
 * Implements the notification hook with an empty body, so notifications trigger no action.
 */
package com.belrebex.protocol.contactsmatching;

public class ContactsMatchingImpl extends ContactsMatchingInterface {
	@Override
	public void notifyGetMatchingPeople() {
	}
}
