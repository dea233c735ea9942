/*
 * Callback for changing the @-me prompt: __process unpacks the response via
 * GroupChatClient.__unpackModifyGroupAt and passes only its return code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 修改@我的提示
 */
public abstract class ModifyGroupAtCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackModifyGroupAt(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
