/*
 * Gives a subclass the return code, RobotDetail list and error text decoded by
 * MsgRobotClient.__unpackGetGroupRobotList.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

public abstract class GetGroupRobotListCallback implements AaceCallback {

    public void __process(ResponseNode __rsp) {
        ArrayList<RobotDetail> rst = new ArrayList<RobotDetail>();
        MutableString errmsg = new MutableString();
        
        // On a decode failure rst may already hold the entries read before it.
        process(MsgRobotClient.__unpackGetGroupRobotList(__rsp, rst, errmsg), rst, errmsg.get());
    }

    protected abstract void process(int __ret,ArrayList<RobotDetail> rst,String errmsg);
}
