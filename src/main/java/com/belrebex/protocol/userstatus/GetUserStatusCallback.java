/*
 * Decodes a getUserStatus response into a new USInfo through UserStatusClient, then hands the
 * return code and that record to the subclass's process method.
 */
package com.belrebex.protocol.userstatus;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetUserStatusCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode response)
    {
        USInfo uinfo = new USInfo();

        int retcode = UserStatusClient.__unpackGetUserStatus(response, uinfo);
        process(retcode, uinfo);
    }

    protected abstract void process(int retcode, USInfo uinfo);

}
