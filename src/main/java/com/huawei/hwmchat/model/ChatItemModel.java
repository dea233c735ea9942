/*
 * Mutable holder for one chat list row, filled through setters; nothing is validated, so any field
 * may be null or default until set.
 */
package com.huawei.hwmchat.model;

/**
 * 聊天列表中的一条：消息或日期提示
 */
public class ChatItemModel {
    /**
     * ImChatManager counts an item as unread only when this is MsgRecvText.
     */
    private ItemType itemType;

    private String prompt;

    private java.sql.Timestamp timeStamp;

    private java.sql.Timestamp sendTimeStamp;

    /**
     * A CharSequence, so it can hold styled text; copying to the clipboard uses toString(), which
     * drops any styling.
     */
    private CharSequence content;

    /**
     * ImChatManager sets this to "0105" while sending, "0102" on success and "0101" on failure.
     */
    private String status;

    private String messageId;

    /**
     * Status updates in ImChatManager find items by this id, so a sent item without it never gets
     * its send result.
     */
    private String clientMessageId;

    private String name;

    /**
     * The role flags are independent booleans; nothing here keeps them consistent with each other.
     */
    private boolean chairman;

    private boolean coHost;

    private boolean guest;

    private boolean external;

    /**
     * Settable only; there is no getter here.
     */
    private int position;

    public ChatItemModel() {
    }

    public String getMessageId() {
        return messageId;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public java.sql.Timestamp getTimeStamp() {
        return timeStamp;
    }

    public java.sql.Timestamp getSendTimeStamp() {
        return sendTimeStamp;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setTimeStamp(java.sql.Timestamp timeStamp) {
        this.timeStamp = timeStamp;
    }

    public CharSequence getContent() {
        return content;
    }

    public String getClientMessageId() {
        return clientMessageId;
    }

    public void setSendTimeStamp(java.sql.Timestamp sendTimeStamp) {
        this.sendTimeStamp = sendTimeStamp;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setClientMessageId(String clientMessageId) {
        this.clientMessageId = clientMessageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChairman(boolean chairman) {
        this.chairman = chairman;
    }

    public void setCoHost(boolean coHost) {
        this.coHost = coHost;
    }

    public boolean isChairman() {
        return chairman;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public boolean isGuest() {
        return guest;
    }

    public boolean isCoHost() {
        return coHost;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
