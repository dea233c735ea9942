/*
 * Describes one queued send: the action, an optional payload, whether login is checked first, and
 * a creation time. The time is stamped in the constructor as wall-clock milliseconds. Neither
 * constructor sets the channel, which stays null until setChannel is called.
 */
package com.belrebex.base.component.aace.model;

import java.nio.channels.SocketChannel;

/**
 * 待发送节点：action为AaceMgr的CLOSE_FD、MESSAGE_SEND、HEALTH_CHECK、RECONNECT、CONN_CHECK
 */
public class SndPkgNode {

    /** 重连、连接检查等控制包：发送前检查登录 */
    public SndPkgNode(int action) {
        this(action, null, true);
    }

    public SndPkgNode(int action, byte[] message, boolean checkLogin) {
        action_ = action;
        message_ = message;
        checkLogin_ = checkLogin;
        // The timestamp is fixed here, when the node is built, and no method updates it.
        sendTime_ = System.currentTimeMillis();
    }

    public int getAction() {
        return action_;
    }

    public byte[] getMessage() {
        return message_;
    }

    public boolean getCheckLogin() {
        return checkLogin_;
    }

    public long getSendTime() {
        return sendTime_;
    }

    public SocketChannel getChannel() {
        return channel_;
    }

    public void setChannel(SocketChannel channel) {
        channel_ = channel;
    }

    protected int action_;
    protected byte[] message_;
    protected boolean checkLogin_;
    protected long sendTime_;
    protected SocketChannel channel_;
}
