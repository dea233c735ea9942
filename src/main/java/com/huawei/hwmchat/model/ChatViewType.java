package com.huawei.hwmchat.model;

public class ChatViewType {
    public static Object TextMsg = null;

    public static Object DatePrompt = null;

}
