/*
 * Callback for opening group space: __process passes a MutableLong holder and the response node to
 * GroupChatClient.__unpackOpenCloudDisk.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

/**
 * 回调类
 * 开通群空间
 * @return  spaceId  群空间id
 */
public abstract class OpenCloudDiskCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {
        MutableLong spaceId = new MutableLong();
        int __ret = GroupChatClient.__unpackOpenCloudDisk(rsp, spaceId);
        // get() unwraps the holder so process receives the space id as a plain long beside the
        // return code.
        process(__ret, spaceId.get());
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret, long result);

}
