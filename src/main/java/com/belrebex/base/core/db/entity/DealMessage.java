/*
 * Holds one row of the deal message table in private fields with direct getters and setters. Every
 * non-String field is a wrapper type (Long, Integer, Boolean), so any of them may be null. Code
 * that unboxes one of them gets a NullPointerException when the value is absent.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "DEAL_MESSAGE".
 */
public class DealMessage {

    private Long mid;
    private Long seqId;
    private String cid;
    private String name;
    private String uid;
    /**
     * sendTime and time are separate fields. The class neither relates them nor keeps them equal,
     * so setting one leaves the other as it was.
     */
    private Long sendTime;
    private String content;
    private Long time;
    private Integer type;
    private Boolean isGroup;
    private String groupName;

    public DealMessage() {
    }

    /**
     * Assigns arguments in field order, and null is accepted for every parameter. mid and seqId
     * are adjacent Longs, and cid, name and uid are three Strings in a row, so a misordered call
     * compiles and fills the wrong fields.
     */
    public DealMessage(Long mid, Long seqId, String cid, String name, String uid, Long sendTime, String content, Long time, Integer type, Boolean isGroup, String groupName) {
        this.mid = mid;
        this.seqId = seqId;
        this.cid = cid;
        this.name = name;
        this.uid = uid;
        this.sendTime = sendTime;
        this.content = content;
        this.time = time;
        this.type = type;
        this.isGroup = isGroup;
        this.groupName = groupName;
    }

    public Long getMid() {
        return this.mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Long getSeqId() {
        return this.seqId;
    }

    public void setSeqId(Long seqId) {
        this.seqId = seqId;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the Boolean wrapper as is, possibly null. An expression such as if
     * (msg.getIsGroup()) throws in that case, while Boolean.TRUE.equals(msg.getIsGroup()) treats
     * null as false.
     */
    public Boolean getIsGroup() {
        return this.isGroup;
    }

    public void setIsGroup(Boolean isGroup) {
        this.isGroup = isGroup;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
