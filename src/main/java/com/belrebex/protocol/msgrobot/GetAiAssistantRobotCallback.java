/*
 * Converts an AI-assistant-robot response into a name, a RobotInfo and error text for a subclass,
 * using MsgRobotClient.__unpackGetAiAssistantRobot to fill holders created for each response.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetAiAssistantRobotCallback implements AaceCallback {

    public void __process(ResponseNode __rsp) {
        MutableString aiAssistantName = new MutableString();
        // The unpacker fills this object in place, so process sees what was decoded.
        RobotInfo robotInfo = new RobotInfo();
        MutableString errmsg = new MutableString();
        
        process(MsgRobotClient.__unpackGetAiAssistantRobot(__rsp, aiAssistantName, robotInfo, errmsg), aiAssistantName.get(), robotInfo, errmsg.get());
    }

    protected abstract void process(int __ret,String aiAssistantName,RobotInfo robotInfo,String errmsg);
}
