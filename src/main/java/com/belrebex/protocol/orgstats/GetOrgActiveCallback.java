/*
 * Adapts a raw getOrgActive response into typed results: __process decodes it through
 * OrgStatsClient.__unpackGetOrgActive into two holders, then hands the return code and both
 * integers to the subclass's process.
 */
package com.belrebex.protocol.orgstats;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetOrgActiveCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        MutableInteger active = new MutableInteger();
        MutableInteger activeNum = new MutableInteger();
        int retcode = OrgStatsClient.__unpackGetOrgActive(__response, active, activeNum);
        this.process(retcode, active.get(), activeNum.get());
    }

    protected abstract void process(int retcode, int active, int activeNum);
}
