/*
 * Callback for the join-verification setting: __process passes the response node to
 * GroupChatClient.__unpackModifyGroupJoinAuth and gives process its return code alone.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 修改群加入验证
 */
public abstract class ModifyGroupJoinAuthCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackModifyGroupJoinAuth(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
