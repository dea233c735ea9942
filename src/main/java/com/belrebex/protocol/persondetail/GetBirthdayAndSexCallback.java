/*
 * Turns a response into a birthday and a sex value: __process has
 * UserProficeCenterClient.__unpackGetBirthdayAndSex fill a MutableLong and a MutableInteger, then
 * passes the return code and both unwrapped values to the subclass's process.
 */
package com.belrebex.protocol.persondetail;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetBirthdayAndSexCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        MutableLong birthday = new MutableLong();
        MutableInteger sex = new MutableInteger();
        int retcode = UserProficeCenterClient.__unpackGetBirthdayAndSex(__response, birthday, sex);
        this.process(retcode, birthday.get(), sex.get());
    }

    protected abstract void process(int retcode, long birthday, int sex);
}
