/*
 * Turns a raw ResponseNode into typed results. __process creates empty holders for the sequence
 * number, error text and DeptDTO, then lets BaasContactExtClient.__unpackGetDeptInfo fill them. It
 * passes the unpack return code and the filled values to the subclass's process.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetDeptInfoCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode response)
    {
    	MutableInteger __seq = new MutableInteger();
        MutableString __error = new MutableString();
        DeptDTO info = new DeptDTO();
        int ret = BaasContactExtClient.__unpackGetDeptInfo(response, __seq, __error, info);
        process(ret, __seq.get(), __error.get(), info);
    }
    
	protected abstract void process(int ret, int __seq, String __error, DeptDTO info);
}
