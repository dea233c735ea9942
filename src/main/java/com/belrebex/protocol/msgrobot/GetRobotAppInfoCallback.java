/*
 * __process creates a RobotAppInfo and an error holder per response, passes them to
 * MsgRobotMgrClient.__unpackGetRobotAppInfo, then hands process its return code, that same
 * RobotAppInfo object and the holder's text.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetRobotAppInfoCallback implements AaceCallback {

    public void __process(ResponseNode __rsp) {
        RobotAppInfo robotAppInfo = new RobotAppInfo();
        MutableString errmsg = new MutableString();
        
        process(MsgRobotMgrClient.__unpackGetRobotAppInfo(__rsp, robotAppInfo, errmsg), robotAppInfo, errmsg.get());
    }

    protected abstract void process(int __ret,RobotAppInfo robotAppInfo,String errmsg);
}
