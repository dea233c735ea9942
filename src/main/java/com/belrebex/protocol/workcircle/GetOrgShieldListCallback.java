/*
 * __process gives WorkCircleClient two empty lists, one of WQShieldUserInfo and one of
 * WQShieldDeptInfo, to fill from the node, then passes the int result and both lists to process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;

import java.util.ArrayList;

public abstract class GetOrgShieldListCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        ArrayList<WQShieldUserInfo> users = new ArrayList<WQShieldUserInfo>();
        ArrayList<WQShieldDeptInfo> depts = new ArrayList<WQShieldDeptInfo>();
        // users comes before depts both here and in process, matching the unpacker's parameter
        // order.
        int __result = WorkCircleClient.__unpackGetOrgShieldList(__responseNode, users, depts);
        /** 异步返回时需要做的处理 */
        process(__result, users, depts);
    }
    
    protected abstract void process(int resCode, ArrayList<WQShieldUserInfo> users, ArrayList<WQShieldDeptInfo> depts);
}
