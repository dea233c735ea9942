/*
 * Turns a set-user-frequent-org-department response into a result code, an update time and a flag,
 * and hands all three to the subclass's process().
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class SetUserFrequentOrgDepartmentCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode node) {
        // ContactsClient's unpack call fills these holders before their values are read.
        MutableLong updateTime = new MutableLong();
        MutableBoolean isA = new MutableBoolean(false);
        int result = ContactsClient.__unpackSetUserFrequentOrgDepartment(node, updateTime, isA);
        process(result, updateTime.get(), isA.get());
    }

    protected abstract void process(int result, long updateTime, boolean isA);
    
}
