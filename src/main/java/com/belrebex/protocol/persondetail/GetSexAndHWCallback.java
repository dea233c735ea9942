/*
 * Decodes a response through UserProficeCenterClient.__unpackGetSexAndHW into one MutableInteger
 * for sex and two MutableLong holders for height and weight, then hands the return code and the
 * three unwrapped values to the subclass's process.
 */
package com.belrebex.protocol.persondetail;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetSexAndHWCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        MutableInteger sex = new MutableInteger();
        MutableLong height = new MutableLong();
        MutableLong weight = new MutableLong();
        int retcode = UserProficeCenterClient.__unpackGetSexAndHW(__response, sex, height, weight);
        this.process(retcode, sex.get(), height.get(), weight.get());
    }

    protected abstract void process(int retcode, int sex, long height, long weight);
}
