/*
 * Delivers a close-robot response to a subclass as a return code and error text.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class CloseRobotCallback implements AaceCallback {

    public void __process(ResponseNode __rsp) {
        MutableString errmsg = new MutableString();
        
        // errmsg stays as created when __unpackCloseRobot returns early on a nonzero transport
        // retcode or a decode failure.
        process(MsgRobotClient.__unpackCloseRobot(__rsp, errmsg), errmsg.get());
    }

    protected abstract void process(int __ret,String errmsg);
}
