/*
 * Handles a version-check response: ContactsClient.__unpackCheckVer fills four new maps in place
 * and returns a result code, which __process forwards with the maps to the subclass's process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class CheckVerCallback implements AaceCallback {
  public void __process(ResponseNode response) {
         TreeMap<Long,Long> orgVersions_ = new TreeMap<Long,Long>();
    TreeMap<Long,Long> orgConfVersions_ = new TreeMap<Long,Long>();
    TreeMap<Long,Long> msgVersions_ = new TreeMap<Long,Long>();
    TreeMap<Long,OrgConfVo> updateOrgs_ = new TreeMap<Long,OrgConfVo>();
    // The maps are created per response, so each call of process gets its own instances.
    process(ContactsClient.__unpackCheckVer(response, orgVersions_ , orgConfVersions_ , msgVersions_ , updateOrgs_ ), orgVersions_, 
orgConfVersions_, 
msgVersions_, 
updateOrgs_);
  }

    /* the interface method to implement */
    protected abstract void process(int ret, TreeMap<Long,Long> orgVersions, TreeMap<Long,Long> orgConfVersions, TreeMap<Long,Long> msgVersions, TreeMap<Long,OrgConfVo> updateOrgs);

    
    
}
