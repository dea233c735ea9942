/*
 * Abstract response handler that starts with an empty list, lets IcOpenAccountClient fill it from
 * the response node, and hands the status and the list to the subclass's process; the list is new
 * on every call.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class SearchAccountCallback implements AaceCallback{ 
    public void __process(ResponseNode node){
        ArrayList<OpenAccount> openAccountList =  new ArrayList<OpenAccount> ();
	int status = IcOpenAccountClient.__unpackSearchAccount(node, openAccountList);
	process(status,openAccountList);
    }

    protected abstract void process(int status,ArrayList<OpenAccount> openAccountList);

}
