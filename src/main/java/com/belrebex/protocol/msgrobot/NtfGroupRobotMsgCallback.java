/*
 * Adapts async ntfGroupRobotMsg replies: __process decodes the ResponseNode with
 * MsgRobotSrvClient's static decoder and hands the status to the abstract process.
 */
package com.belrebex.protocol.msgrobot;

public abstract class NtfGroupRobotMsgCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

    @Override
    public void __process(com.belrebex.base.component.aace.model.ResponseNode rspNode) {
        int _inner_status = MsgRobotSrvClient.__unpackNtfGroupRobotMsg(rspNode);
        process(_inner_status);
    }

    protected abstract void process(int result);
}
