package com.huawei.imsdk.msg.chat;

import com.huawei.imsdk.msg.data.ChatInfo;

/**
 * A message sent to a group chat.
 */
public class GroupChat {
    public String clientMsgId;

    public ChatInfo chatInfo;
}
