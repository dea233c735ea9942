/*
 * Hands only the return code from BaasContactExtClient.__unpackSetOrgExtInfos to the subclass's
 * process; no sequence, error text or payload is forwarded.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetOrgExtInfosCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode response)
    {
        int ret = BaasContactExtClient.__unpackSetOrgExtInfos(response);
        process(ret);
    }
    
	protected abstract void process(int ret);
}
