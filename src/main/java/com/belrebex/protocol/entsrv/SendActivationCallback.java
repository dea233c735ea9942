/*
 * Handles the send-activation response. EntSrvClient.__unpackSendActivation fills an
 * EntAdminResult, and the subclass's process receives the status code and that result.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 发送激活 回调. <br>
 */
public abstract class SendActivationCallback implements AaceCallback {

    public void __process(ResponseNode _ansp) {

        EntAdminResult entAdminResult = new EntAdminResult();

        // The status code from the unpack call is forwarded unchanged, so subclasses decide how to
        // treat failures.
        int _result = EntSrvClient.__unpackSendActivation(_ansp, entAdminResult);
        process(_result, entAdminResult);
    }

    /**
     * callback接口定义.
     * 
     * @param entAdminResult
     *            返回结果
     */
    protected abstract void process(int result, EntAdminResult entAdminResult);
}
