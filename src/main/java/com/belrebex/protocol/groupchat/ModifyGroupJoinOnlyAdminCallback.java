/*
 * Callback for the admin-only setting: the response node is unpacked by
 * GroupChatClient.__unpackModifyGroupJoinOnlyAdmin, and only the int code it returns is passed to
 * process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 修改群组-只允许群管理人员操作项目
 */
public abstract class ModifyGroupJoinOnlyAdminCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackModifyGroupJoinOnlyAdmin(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
