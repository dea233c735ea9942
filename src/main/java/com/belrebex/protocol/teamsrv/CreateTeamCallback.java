/*
 * Handles a create-team response. TeamOrgSrvClient unpacks it into a time and an error text held
 * in mutable wrappers, and the subclass's process receives both along with the result code.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class CreateTeamCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode __result) {
        MutableLong time = new MutableLong();
        MutableString errMsg = new MutableString();
        int __ret_value__ = TeamOrgSrvClient.__unpackCreateTeam(__result, time, errMsg);
        process(__ret_value__, time.get(), errMsg.get());
    }

    protected abstract void process(int rcode, long time, String errMsg);
}
