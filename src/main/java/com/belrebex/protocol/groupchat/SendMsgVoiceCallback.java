/*
 * Callback for sending a voice message: __process unpacks the response via
 * GroupChatClient.__unpackSendMsgVoice and forwards only the return code.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 发送语音消息
 */
public abstract class SendMsgVoiceCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackSendMsgVoice(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
