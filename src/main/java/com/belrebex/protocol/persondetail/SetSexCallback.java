/*
 * Reduces a response to the return code from UserProficeCenterClient.__unpackSetSex and passes
 * only that code to the subclass's process.
 */
package com.belrebex.protocol.persondetail;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetSexCallback implements AaceCallback {
    public void __process(ResponseNode __response) {
        int retcode = UserProficeCenterClient.__unpackSetSex(__response);
        this.process(retcode);
    }

    protected abstract void process(int retcode);
}
