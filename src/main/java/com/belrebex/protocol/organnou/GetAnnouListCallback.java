/*
 * Unpacks an announcement-list response: __process gives orgAnnouClient an empty list and a count
 * holder, which the unpack call fills while returning the code, then calls the subclass's process.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class GetAnnouListCallback implements AaceCallback {
    public void __process(ResponseNode response) {
        ArrayList<OrgAnnouData> annouList_ = new java.util.ArrayList<OrgAnnouData>();
        MutableLong totalCount_ = new MutableLong();
        // The list and count are read only after the unpack call returns, because arguments are
        // evaluated left to right.
        process(orgAnnouClient.__unpackGetAnnouList(response, annouList_, totalCount_), annouList_, totalCount_.get());
    }
    protected abstract void process(int returnCode, ArrayList<OrgAnnouData> annouList, long totalCount);
}
