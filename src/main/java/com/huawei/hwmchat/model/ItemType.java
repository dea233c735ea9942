package com.huawei.hwmchat.model;

public class ItemType {
    public static int PromptDate = 0;

    public static int MsgSendText = 1;

    public static int MsgRecvText = 2;

}
