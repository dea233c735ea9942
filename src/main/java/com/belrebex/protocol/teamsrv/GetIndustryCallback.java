/*
 * Unpacks a get-industry response into a fresh list of PIndustry entries through TeamOrgSrvClient,
 * then passes that list and the result code to the subclass's process.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetIndustryCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode __result) {
        ArrayList<PIndustry> industry = new ArrayList<PIndustry>();
        int __ret_value__ = TeamOrgSrvClient.__unpackGetIndustry(__result, industry);
        process(__ret_value__, industry);
    }

    protected abstract void process(int rcode, ArrayList<PIndustry> industry);
}
