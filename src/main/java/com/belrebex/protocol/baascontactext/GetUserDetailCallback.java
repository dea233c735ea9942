/*
 * Turns a raw ResponseNode into a UserDetailDTO plus sequence number and error text, all filled by
 * BaasContactExtClient.__unpackGetUserDetail. It then calls the subclass's process with the return
 * code. Here the detail object comes before the sequence and error, both in the unpack call and in
 * process.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetUserDetailCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode response)
    {
    	UserDetailDTO dtl = new UserDetailDTO();
        MutableInteger __seq = new MutableInteger();
        MutableString __error = new MutableString();
        int ret = BaasContactExtClient.__unpackGetUserDetail(response, dtl, __seq, __error);
        process(ret, dtl, __seq.get(), __error.get());
    }
    
	protected abstract void process(int ret, UserDetailDTO dtl, int __seq, String __error);
}
