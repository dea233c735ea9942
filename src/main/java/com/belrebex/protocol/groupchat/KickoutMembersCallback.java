/*
 * For a batch kick-out, __process sends the response node through
 * GroupChatClient.__unpackKickoutMembers and gives process only the resulting int code.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 批量踢出用户
 */
public abstract class KickoutMembersCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackKickoutMembers(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
