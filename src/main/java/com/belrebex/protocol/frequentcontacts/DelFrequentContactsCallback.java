/*
 * Base class for handlers of an asynchronous delFrequentContacts reply. __process decodes the node
 * into one result code with the client's unpack routine and passes it to process.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelFrequentContactsCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode node) {
        int retcode = FrequentContactsClient.__unpackDelFrequentContacts(node);
        this.process(retcode);
    }

    protected abstract void process(int retcode);
}
