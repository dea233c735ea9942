/*
 * Turns a raw response into a typed call: __process makes empty holders, has
 * ContactsClient.__unpackChangeUserFrequentOrgDepartment fill them and return the result code,
 * then passes the code and the held values to the subclass's process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class ChangeUserFrequentOrgDepartmentCallback implements AaceCallback {
  public void __process(ResponseNode response) {
         MutableLong version_ = new MutableLong();
    MutableBoolean useBackup_ = new MutableBoolean();
    // Arguments are evaluated left to right, so the holders are filled before get() reads them.
    process(ContactsClient.__unpackChangeUserFrequentOrgDepartment(response, version_ , useBackup_ ), version_.get(), 
useBackup_.get());
  }

    /* the interface method to implement */
    protected abstract void process(int ret, long version, boolean useBackup);

    
    
}
