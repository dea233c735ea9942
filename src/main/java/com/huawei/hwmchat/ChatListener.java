/*
 * Callbacks through which chat screens follow the meeting chat. ImChatManager calls them on the
 * main thread; onQueryRtmMessageState gets true with an empty text when roaming messages arrive
 * and false with the SDK's description when the query fails.
 */
package com.huawei.hwmchat;

import com.huawei.hwmchat.model.ChatItemModel;

import java.util.List;

/**
 * 会议聊天数据变化的监听：消息列表、单条消息状态、未读数和漫游消息查询结果
 */
public interface ChatListener {
    void onUnReadMessageUpdate(ChatItemModel chatItemModel);

    void onMsgUpdate(List<ChatItemModel> chatItems, boolean isScrollToEnd);

    void onMsgUpdate(ChatItemModel chatItemModel);

    void onQueryRtmMessageState(boolean isHide, String errorDes);

    void notifyUnReadCount(int count);
}
