/*
 * Callback for the gag-groups request: __process creates an empty list of Long group ids, passes
 * it with the response node to GroupChatClient.__unpackGetUserGagGroups, then hands that call's
 * return code and the same list to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * 回调类
 * 获取用户禁言的groupid
 * @return gagGroups 被禁言的groupid的列表
 */
public abstract class GetUserGagGroupsCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {
        ArrayList<Long > gagGroups = new ArrayList<Long>();
        int __ret = GroupChatClient.__unpackGetUserGagGroups(rsp, gagGroups);
        process(__ret, gagGroups);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret, ArrayList<Long > result);

}
