package com.huawei.hwmchat;

public class ImChatManager {
    private static ImChatManager instance;

    public static synchronized ImChatManager getInstance() {
        if (instance == null) {
            instance = new ImChatManager();
        }
        return instance;
    }

    public Object getUnReadCount() {
        return null;
    }

    public Object clearChatDataResources() {
        return null;
    }
}
