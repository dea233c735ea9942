/*
 * Turns a cancel-team response into a plain callback: TeamOrgSrvClient unpacks the response, and
 * the subclass's process receives the result code and the error text.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class CancelTeamCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode __result) {
        MutableString errMsg = new MutableString();
        int __ret_value__ = TeamOrgSrvClient.__unpackCancelTeam(__result, errMsg);
        process(__ret_value__, errMsg.get());
    }

    protected abstract void process(int rcode, String errMsg);
}
