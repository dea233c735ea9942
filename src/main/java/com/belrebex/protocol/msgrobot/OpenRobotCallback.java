/*
 * Adapts async openRobot replies. __process decodes the ResponseNode into a fresh MutableString
 * with MsgRobotClient.__unpackOpenRobot, then passes the status and the string it holds to the
 * abstract process.
 */
package com.belrebex.protocol.msgrobot;

public abstract class OpenRobotCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

    @Override
    public void __process(com.belrebex.base.component.aace.model.ResponseNode rspNode) {
        com.belrebex.base.component.aace.wrapper.MutableString open_url = new com.belrebex.base.component.aace.wrapper.MutableString();
        int _inner_status = MsgRobotClient.__unpackOpenRobot(rspNode, open_url);
        process(_inner_status, open_url.get());
    }

    protected abstract void process(int result, String open_url);
}
