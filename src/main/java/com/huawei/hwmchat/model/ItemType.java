/*
 * ImChatManager counts only MsgRecvText items toward the unread total.
 */
package com.huawei.hwmchat.model;

/**
 * 聊天列表条目类型：日期提示、发送的文本、接收的文本
 */
public enum ItemType {
    PromptDate,
    MsgSendText,
    MsgRecvText
}
