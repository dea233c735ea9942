/*
 * Turns a department-detail response into a typed call. __process creates an empty EntAdminResult
 * and ClientDeptInfo, has EntSrvClient.__unpackGetDeptInfoDetail fill them from the response node,
 * and then passes the status code and both objects to the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 获取部门详情回调. <br>
 */
public abstract class GetDeptInfoDetailCallback implements AaceCallback {

    public void __process(ResponseNode _ansp) {

        EntAdminResult result = new EntAdminResult();
        ClientDeptInfo deptInfoDetail = new ClientDeptInfo();

        // The int returned by the unpack call is passed on unchanged as process's first argument,
        // and the two holders are handed over right after it.
        int _result = EntSrvClient.__unpackGetDeptInfoDetail(_ansp, result, deptInfoDetail);
        process(_result, result, deptInfoDetail);
    }

    /**
     * callback接口定义.
     *
     */
    protected abstract void process(int result, EntAdminResult entResult, ClientDeptInfo deptInfoDetail);
}
