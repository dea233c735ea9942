package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "DEAL_MESSAGE".
 */
public class DealMessage {

    private Long mid;
    private long seqId;
    private String cid;
    private String name;
    private String uid;
    private long sendTime;
    private String content;
    private long time;
    private int type;
    private boolean isGroup;
    private String groupName;

    public DealMessage() {
    }

    public DealMessage(Long mid, long seqId, String cid, String name, String uid, long sendTime, String content, long time, int type, boolean isGroup, String groupName) {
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

    public long getSeqId() {
        return this.seqId;
    }

    public void setSeqId(long seqId) {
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

    public long getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getIsGroup() {
        return this.isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
