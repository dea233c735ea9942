/*
 * Callback for changing the group avatar: the response node goes through
 * GroupChatClient.__unpackSetGroupAvatar, and only its int code reaches process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 回调类
 * 修改群头像
 */
public abstract class SetGroupAvatarCallback implements AaceCallback
{

    @Override
    public void __process(ResponseNode rsp)
    {

        int __ret = GroupChatClient.__unpackSetGroupAvatar(rsp);
        process(__ret);
    }
    /**
     * 处理方法
     */
    protected abstract void process(int __ret);

}
