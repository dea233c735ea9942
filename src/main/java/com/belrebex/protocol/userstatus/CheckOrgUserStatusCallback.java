/*
 * Turns a raw checkOrgUserStatus response into typed values: __process builds a fresh list and
 * MutableLong, decodes through UserStatusClient, and passes the return code, list and time to the
 * subclass's process.
 */
package com.belrebex.protocol.userstatus;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class CheckOrgUserStatusCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode response)
    {
        ArrayList<USInfo> uinfo = new ArrayList<USInfo>();

        MutableLong now = new MutableLong();

        int retcode = UserStatusClient.__unpackCheckOrgUserStatus(response, uinfo, now);
        process(retcode, uinfo, now.get());
    }

    protected abstract void process(int retcode, ArrayList<USInfo> uinfo, long now);

}
