/*
 * Base class for handlers of an asynchronous addFrequentContacts reply. __process reduces the
 * response node to one result code, using the client's shared unpack routine, and passes it to
 * process.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddFrequentContactsCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode node) {
        int retcode = FrequentContactsClient.__unpackAddFrequentContacts(node);
        this.process(retcode);
    }

    protected abstract void process(int retcode);
}
