/*
 * Callback for changing the group notice: GroupChatClient.__unpackModifyGroupNotice converts the
 * response node into a return code, which alone reaches process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 修改群通知
 */
public abstract class ModifyGroupNoticeCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackModifyGroupNotice(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
