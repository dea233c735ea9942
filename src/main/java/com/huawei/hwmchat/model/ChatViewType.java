/*
 * Picks a view kind per list item; unlike ItemType it does not tell sent from received text.
 */
package com.huawei.hwmchat.model;

/**
 * 聊天条目的视图类别：文本消息、日期提示
 */
public enum ChatViewType {
    TextMsg,
    DatePrompt
}
