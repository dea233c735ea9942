/*
 * Base class for handlers of an asynchronous getFrequentContacts reply. __process decodes into a
 * new MutableInteger and list, then passes the result code, the int and the strings to process.
 * After a decode error these may be only partly filled.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;

public abstract class GetFrequentContactsCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode node) {
        MutableInteger value = new MutableInteger();
        // Fresh containers for each reply, because the unpack routine appends to the list rather
        // than replacing it.
        ArrayList<String> list = new ArrayList<>();
        int retcode = FrequentContactsClient.__unpackGetFrequentContacts(node, value, list);
        this.process(retcode, value.get(), list);
    }

    protected abstract void process(int retcode, int value, ArrayList<String> list);
}
