package com.huawei.imsdk.msg.data;

/**
 * One chat message as the IM engine delivers it.
 */
public class ChatInfo {
    public long msgId;

    public String content;

    public String senderName;

    public String senderNativeName;

    public String userAccount;

    public long serverSendTime;

    public long clientSendTime;

    private int senderDeviceType;

    public int getSenderDeviceType() {
        return senderDeviceType;
    }
}
