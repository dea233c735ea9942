/*
 * Decodes a getOrgActiveInfo response through OrgStatsClient.__unpackGetOrgActiveInfo into two
 * integer holders and a new list, then passes the return code, both values and the list to the
 * subclass's process.
 */
package com.belrebex.protocol.orgstats;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;

public abstract class GetOrgActiveInfoCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        MutableInteger active = new MutableInteger();
        MutableInteger activeNum = new MutableInteger();
        // A new list is made for each response because the unpacker appends to the list it is
        // given rather than clearing it.
        ArrayList<Integer> wh = new ArrayList();
        int retcode = OrgStatsClient.__unpackGetOrgActiveInfo(__response, active, activeNum, wh);
        this.process(retcode, active.get(), activeNum.get(), wh);
    }

    protected abstract void process(int retcode, int active, int activeNum, ArrayList<Integer> wh);
}
