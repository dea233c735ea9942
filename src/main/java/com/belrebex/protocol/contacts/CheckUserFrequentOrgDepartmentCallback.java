/*
 * Receives a response whose unpacking fills a department list and a version holder; __process
 * hands the code from ContactsClient.__unpackCheckUserFrequentOrgDepartment plus both results to
 * the subclass's process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class CheckUserFrequentOrgDepartmentCallback implements AaceCallback {
  public void __process(ResponseNode response) {
         ArrayList<UserOrgDepartment> userOrgDeptRels_ = new ArrayList<UserOrgDepartment>();
    MutableLong version_ = new MutableLong();
    // version_.get() is evaluated after the unpack call, so it reads the unpacked value.
    process(ContactsClient.__unpackCheckUserFrequentOrgDepartment(response, userOrgDeptRels_ , version_ ), userOrgDeptRels_, 
version_.get());
  }

    /* the interface method to implement */
    protected abstract void process(int ret, ArrayList<UserOrgDepartment> userOrgDeptRels, long version);

    
    
}
