/*
 * Holds one row of the emoji message table in private fields with direct getters and setters. Only
 * id is boxed, so every other numeric field reads 0 and bAdd reads false until set.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "EMOJI_MESSAGE_ENTITY".
 */
public class EmojiMessageEntity {

    private Long id;
    private long masterId;
    private String uid;
    private String userName;
    private int type;
    private long sendTime;
    private boolean bAdd;
    private long chatId;
    private long msgId;

    public EmojiMessageEntity() {
    }

    /**
     * Takes arguments in field order. chatId and msgId are adjacent longs at the end, so swapping
     * them compiles and silently exchanges the two ids.
     */
    public EmojiMessageEntity(Long id, long masterId, String uid, String userName, int type, long sendTime, boolean bAdd, long chatId, long msgId) {
        this.id = id;
        this.masterId = masterId;
        this.uid = uid;
        this.userName = userName;
        this.type = type;
        this.sendTime = sendTime;
        this.bAdd = bAdd;
        this.chatId = chatId;
        this.msgId = msgId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMasterId() {
        return this.masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * getBAdd and isbAdd both return the same bAdd field, so setBAdd changes what either one
     * reports.
     */
    public boolean getBAdd() {
        return this.bAdd;
    }

    public void setBAdd(boolean bAdd) {
        this.bAdd = bAdd;
    }

    public long getChatId() {
        return this.chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * Second reader of bAdd with the same result as getBAdd; there is no setter with this naming,
     * so writes still go through setBAdd.
     */
    public boolean isbAdd() { return this.bAdd; }

}
