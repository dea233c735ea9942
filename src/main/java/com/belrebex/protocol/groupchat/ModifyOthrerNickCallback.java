/*
 * Callback for changing another member's nickname: __process sends the response node through
 * GroupChatClient.__unpackModifyOthrerNick and forwards only its return code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 修改v群里面别人的群昵称
 */
public abstract class ModifyOthrerNickCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackModifyOthrerNick(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
