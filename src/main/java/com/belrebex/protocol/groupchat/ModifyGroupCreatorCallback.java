/*
 * Callback for changing the group owner: __process unpacks the response with
 * GroupChatClient.__unpackModifyGroupCreator and forwards just the return code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 修改群主
 */
public abstract class ModifyGroupCreatorCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackModifyGroupCreator(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
