/*
 * Unpacks a register-user response through TeamOrgSrvClient and passes only the resulting code to
 * the subclass's process.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class RegisterUserCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode __result) {
        int __ret_value__ = TeamOrgSrvClient.__unpackRegisterUser(__result);
        process(__ret_value__);
    }

    protected abstract void process(int rcode);
}
