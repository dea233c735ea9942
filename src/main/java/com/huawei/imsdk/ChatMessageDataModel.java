package com.huawei.imsdk;

import com.huawei.imsdk.msg.chat.GroupChat;

/**
 * A message handed to the IM engine for sending: the group chat message and its sequence id.
 */
public class ChatMessageDataModel {
    private String msgSeq;

    private GroupChat groupChat;

    public ChatMessageDataModel(String msgSeq, GroupChat groupChat) {
        this.msgSeq = msgSeq;
        this.groupChat = groupChat;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public GroupChat getGroupChat() {
        return groupChat;
    }
}
