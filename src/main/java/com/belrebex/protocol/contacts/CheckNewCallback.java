/*
 * Receives a contacts check-new response: __process creates four empty maps,
 * ContactsClient.__unpackCheckNew fills them in place and returns the result code, and the
 * subclass's process gets that code with the same map instances.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class CheckNewCallback implements AaceCallback {
  public void __process(ResponseNode response) {
         TreeMap<Long,Integer> isNewOrgNames_ = new TreeMap<Long,Integer>();
    TreeMap<Long,Long> orgFrequentContactsVers_ = new TreeMap<Long,Long>();
    TreeMap<Long,Long> orgMemberInfoVers_ = new TreeMap<Long,Long>();
    TreeMap<Long,OrgConfVo> updateOrgs_ = new TreeMap<Long,OrgConfVo>();
    // The unpack call is the first argument, so it finishes filling the maps before they are
    // passed on.
    process(ContactsClient.__unpackCheckNew(response, isNewOrgNames_ , orgFrequentContactsVers_ , orgMemberInfoVers_ , updateOrgs_ ), 
isNewOrgNames_, 
orgFrequentContactsVers_, 
orgMemberInfoVers_, 
updateOrgs_);
  }

    /* the interface method to implement */
    protected abstract void process(int ret, TreeMap<Long,Integer> isNewOrgNames, TreeMap<Long,Long> orgFrequentContactsVers, TreeMap<Long,Long> orgMemberInfoVers, TreeMap<Long,OrgConfVo> updateOrgs);

    
    
}
