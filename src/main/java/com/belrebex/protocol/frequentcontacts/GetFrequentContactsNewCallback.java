/*
 * Base class for handlers of an asynchronous getFrequentContactsNew reply. __process decodes into
 * a new MutableInteger and a new ContactsInfo list and hands the result code, the int and the
 * records to process. After a decode error, the records decoded before the failure remain.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;

public abstract class GetFrequentContactsNewCallback implements AaceCallback {
   public void __process(ResponseNode node) {
      MutableInteger value = new MutableInteger();
      ArrayList<ContactsInfo> list = new ArrayList<>();
      int retcode = FrequentContactsClient.__unpackGetFrequentContactsNew(node, value, list);
      this.process(retcode, value.get(), list);
   }

   protected abstract void process(int retcode, int value, ArrayList<ContactsInfo> list);
}
