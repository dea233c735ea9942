/*
 * Callbacks the chat list raises on a message long press and on a tap of its failure tip.
 */
package com.huawei.hwmchat.view.adapter;

public interface ChatAdapterListener {
    void onLongClick(android.view.View view, com.huawei.hwmchat.model.ChatItemModel chatItemModel);

    void onFailTipClick(android.view.View view, com.huawei.hwmchat.model.ChatItemModel chatItemModel);
}
