/*
 * Callback for changing the group Bida mode: the response node goes through
 * GroupChatClient.__unpackModifyGroupBida, and only its int code reaches process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 修改群必达模式
 */
public abstract class ModifyGroupBidaCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackModifyGroupBida(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
