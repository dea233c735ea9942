/*
 * Handles the response to replacing a mobile number. EntSrvClient.__unpackReplaceMobile fills an
 * EntAdminResult, and the subclass's process receives the status code and that result.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 替换手机号码回调. <br>
 */
public abstract class ReplaceMobileCallback implements AaceCallback {

    public void __process(ResponseNode _ansp) {

        EntAdminResult entAdminResult = new EntAdminResult();

        // The holder is created fresh for each response, so process never sees data left over from
        // an earlier call.
        int _result = EntSrvClient.__unpackReplaceMobile(_ansp, entAdminResult);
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
