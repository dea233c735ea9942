/*
 * Callback for the join-control query: __process passes a MutableBoolean holder and the response
 * node to GroupChatClient.__unpackGetUserJoinControl.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

/**
 * 回调类
 * 获取是否允许在控制速率内加入的群
 * @result open true或false
 */
public abstract class GetUserJoinControlCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {
        MutableBoolean open = new MutableBoolean();
        int __ret = GroupChatClient.__unpackGetUserJoinControl(rsp, open);
        // get() unwraps the holder, so process receives a plain boolean beside the return code,
        // not the mutable wrapper.
        process(__ret, open.get());
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret, boolean result);

}
