/*
 * Callback for sending a group message: __process fills three holders through
 * GroupChatClient.__unpackSendMsg, then unwraps them so process receives msgid, mseq and
 * resultCode as primitives alongside the return code.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

/**
 * 回调类
 * 发送群消息
 * @result msgid指定群下自增的消息id
 * @result mseq
 * @result resultCode
 */
public abstract class SendMsgCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {
        MutableLong msgid = new MutableLong();
        MutableLong mseq = new MutableLong();
        // resultCode is given an explicit starting value of 0, so process receives 0 for it if the
        // unpack call never sets it.
        MutableInteger resultCode = new MutableInteger(0);
        int __ret = GroupChatClient.__unpackSendMsg(rsp, msgid, mseq, resultCode);
        process(__ret, msgid.get(), mseq.get(), resultCode.get());
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret, long msgid, long mseq, int resultCode);

}
