/*
 * Callback for accepting a join invitation: __process passes the response node to
 * GroupChatClient.__unpackPassJoinInvite and gives process only the returned code.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 接受邀请加入群
 */
public abstract class PassJoinInviteCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackPassJoinInvite(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
