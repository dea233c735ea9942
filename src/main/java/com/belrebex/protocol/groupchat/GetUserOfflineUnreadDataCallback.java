/*
 * Callback for the offline unread-data request: __process builds an empty GroupMsgUnreadInfo list
 * and passes it with the response node to GroupChatClient.__unpackGetUserOfflineUnreadData, then
 * calls process with the returned code and that list.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupstruct.GroupMsgUnreadInfo;

import java.util.ArrayList;

/**
 * 回调类
 * 获取指定群下指定时间之后的未读消息的数据
 * @result datalist指定群下的未读消息对应的数据
 */
public abstract class GetUserOfflineUnreadDataCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {
        ArrayList<GroupMsgUnreadInfo > datalist = new ArrayList<GroupMsgUnreadInfo>();
        int __ret = GroupChatClient.__unpackGetUserOfflineUnreadData(rsp, datalist);
        process(__ret, datalist);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret, ArrayList<GroupMsgUnreadInfo > result);

}
