package com.huawei.hwmchat;

public interface ChatListener {
    void onUnReadMessageUpdate(com.huawei.hwmchat.model.ChatItemModel chatItemModel);

    void onMsgUpdate(java.util.List chatItems, boolean isTop);

    void onQueryRtmMessageState(boolean result, String errorCode);

    void notifyUnReadCount(int count);
}
