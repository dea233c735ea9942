package com.huawei.imsdk.msg.chat;

/**
 * The server's acknowledgement of a sent group message.
 */
public class GroupChatAck {
}
