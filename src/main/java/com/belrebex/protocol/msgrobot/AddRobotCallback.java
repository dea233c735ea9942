/*
 * Turns an add-robot response into typed results: fresh holders go to
 * MsgRobotMgrClient.__unpackAddRobot, then its return code and the holders' contents are passed to
 * the subclass's process.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class AddRobotCallback implements AaceCallback {

    public void __process(ResponseNode __rsp) {
        MutableString errmsg = new MutableString();
        MutableString bindingUrl = new MutableString();
        
        process(MsgRobotMgrClient.__unpackAddRobot(__rsp, bindingUrl, errmsg), bindingUrl.get(), errmsg.get());
    }

    protected abstract void process(int __ret,String bindingUrl,String errmsg);
}
