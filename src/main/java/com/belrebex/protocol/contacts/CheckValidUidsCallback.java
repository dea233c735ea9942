/*
 * Delivers a response to the subclass: ContactsClient.__unpackCheckValidUids fills a fresh uid
 * list and returns the result code, and process receives both.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class CheckValidUidsCallback implements AaceCallback {
  public void __process(ResponseNode response) {
         ArrayList<String> uids_ = new ArrayList<String>();
    process(ContactsClient.__unpackCheckValidUids(response, uids_ ), uids_);
  }

    /* the interface method to implement */
    protected abstract void process(int ret, ArrayList<String> uids);

    
    
}
