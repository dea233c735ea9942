/*
 * Callback for the group mute setting: __process passes the response node to
 * GroupChatClient.__unpackSetGroupMute and hands process only the returned code.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 设置群组消息是否屏蔽
 */
public abstract class SetGroupMuteCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackSetGroupMute(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
