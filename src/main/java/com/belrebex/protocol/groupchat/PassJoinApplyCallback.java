/*
 * Callback for approving a join application: __process gives a MutableLong holder and the response
 * node to GroupChatClient.__unpackPassJoinApply.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

/**
 * 回调类
 * 通过加入群的申请
 * @return jid
 */
public abstract class PassJoinApplyCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {
        MutableLong jid = new MutableLong();
        int __ret = GroupChatClient.__unpackPassJoinApply(rsp, jid);
        // The holder is unwrapped with get(), so process sees the jid as a primitive long.
        process(__ret, jid.get());
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret, long result);

}
