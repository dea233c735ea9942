/*
 * Handles the response to the private-contacts query. __process has
 * EntSrvClient.__unpackGetEncryptContact fill a MutableInteger flag and an EntAdminResult, then
 * calls the subclass's process with the status code, the plain int flag and the result.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

/**
 * 获取是否开启私密通讯录 回调.
 */
public abstract class GetEncryptContactCallback implements AaceCallback {

    public void __process(ResponseNode _ansp) {
        // The MutableInteger is an out-parameter, since the unpack call cannot write to a plain
        // int it receives. Its value is read with get() only after unpacking has finished.
        MutableInteger encryptContactFlag = new MutableInteger();
        EntAdminResult result = new EntAdminResult();
        int _result = EntSrvClient.__unpackGetEncryptContact(_ansp, encryptContactFlag, result);
        process(_result, encryptContactFlag.get(), result);
    }

    /**
     * callback接口定义.
     *
     * @param encryptContactFlag, 是否开启私密通讯录
     */
    protected abstract void process(int result, int encryptContactFlag, EntAdminResult entResult);
}
