/*
 * Callback for the muted-groups request: an empty Long list and the response node go to
 * GroupChatClient.__unpackGetUserGroupMutes, and its return code plus that same list are forwarded
 * to the subclass's process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * 回调类
 * 获取用户屏蔽的groupid列表
 * @result groupids用户屏蔽的groupid列表
 */
public abstract class GetUserGroupMutesCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {
        ArrayList<Long > groupids = new ArrayList<Long>();
        int __ret = GroupChatClient.__unpackGetUserGroupMutes(rsp, groupids);
        process(__ret, groupids);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret, ArrayList<Long > result);

}
