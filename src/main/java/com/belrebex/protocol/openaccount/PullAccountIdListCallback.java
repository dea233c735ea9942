/*
 * Abstract response handler: __process fills a new OpenAccountsQueryResult from the response node
 * through IcOpenAccountClient, then hands the returned status and that result to the subclass's
 * process.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class PullAccountIdListCallback implements AaceCallback{ 
    public void __process(ResponseNode node){
        OpenAccountsQueryResult list =  new OpenAccountsQueryResult();
	int status = IcOpenAccountClient.__unpackPullAccountIdList(node, list);
	process(status,list);
    }

    protected abstract void process(int status,OpenAccountsQueryResult list);

}
