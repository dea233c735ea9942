/*
 * Handles the save-department response. EntSrvClient.__unpackSaveDept fills an EntAdminResult, and
 * the subclass's process receives the status code and that result.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 保存部门回调. <br>
 */
public abstract class SaveDeptCallback implements AaceCallback {

    public void __process(ResponseNode _ansp) {

        EntAdminResult entAdminResult = new EntAdminResult();

        // The unpack call's int return is passed unchanged as the first argument of process.
        int _result = EntSrvClient.__unpackSaveDept(_ansp, entAdminResult);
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
