/*
 * Decodes a response through UserProficeCenterClient.__unpackGetHeightAndWeight into two
 * MutableLong holders, then forwards the return code, height and weight as plain longs to the
 * subclass's process.
 */
package com.belrebex.protocol.persondetail;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetHeightAndWeightCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        MutableLong height = new MutableLong();
        MutableLong weight = new MutableLong();
        int retcode = UserProficeCenterClient.__unpackGetHeightAndWeight(__response, height, weight);
        this.process(retcode, height.get(), weight.get());
    }

    protected abstract void process(int retcode, long height, long weight);
}
