/*
 * Async adapter for uploadContacts: decodes the reply with the client's static unpacker and passes
 * only the resulting code to process().
 */
package com.belrebex.protocol.contactsmatching;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UploadContactsCallback implements AaceCallback {
	public void __process(ResponseNode responseNode) {
		int retcode = ContactsMatchingClient.__unpackUploadContacts(responseNode);
		process(retcode);
	}
	
	protected abstract void process(int retcode);
}
