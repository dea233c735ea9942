/*
 * Callback for setting the chat background: GroupChatClient.__unpackModifyGroupBackMask turns the
 * response node into a return code, which is all process receives.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 设置聊天背景
 */
public abstract class ModifyGroupBackMaskCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackModifyGroupBackMask(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
