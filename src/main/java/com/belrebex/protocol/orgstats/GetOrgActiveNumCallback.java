/*
 * Decodes a getOrgActiveNum response into a new list via OrgStatsClient.__unpackGetOrgActiveNum
 * and forwards the return code and that list to the subclass's process.
 */
package com.belrebex.protocol.orgstats;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetOrgActiveNumCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        ArrayList<Integer> wh = new ArrayList();
        int retcode = OrgStatsClient.__unpackGetOrgActiveNum(__response, wh);
        this.process(retcode, wh);
    }

    protected abstract void process(int retcode, ArrayList<Integer> activeNum);
}
