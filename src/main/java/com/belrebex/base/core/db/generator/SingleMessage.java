/*
 * Holds one row of the SINGLE_MESSAGE table as a plain object. SingleMessageDao fills it from
 * cursor rows and reads it back through the getters when binding statements. Fields of primitive
 * type cannot be null and match columns declared NOT NULL. The wrapper and String fields may be
 * null and map to nullable columns, where a null is stored as NULL. mid is the key, and after an
 * insert the DAO writes the database row id back into it through setMid.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "SINGLE_MESSAGE".
 */
public class SingleMessage {

    /**
     * This is null until the entity is inserted or loaded. A null mid lets SQLite choose the row
     * id, which SingleMessageDao then stores here.
     */
    private Long mid;
    private long seqId;
    private String content;
    private String uid;
    private String name;
    private long time;
    private int type;
    private String cid;
    private int status;
    /**
     * Primitive booleans default to false when the no-argument constructor is used, and they are
     * stored as 1 or 0.
     */
    private boolean needBack;
    private boolean isBida;
    private int unreadcount;
    private boolean isRead;
    private boolean isReadSuccess;
    private boolean isMsmSend;
    /**
     * Unlike the flags above, isDelete and isClound are Boolean wrappers, so they have a third,
     * null state that is kept as NULL in the table.
     */
    private Boolean isDelete;
    private String extra;
    private Boolean isClound;

    /**
     * Leaves every field at its default: null for wrappers and strings, and 0 or false for
     * primitives.
     */
    public SingleMessage() {
    }

    /**
     * The argument order matches the column order in SingleMessageDao, whose readEntity calls this
     * constructor for each row it reads.
     */
    public SingleMessage(Long mid, long seqId, String content, String uid, String name, long time, int type, String cid, int status, boolean needBack, boolean isBida, int unreadcount, boolean isRead, boolean isReadSuccess, boolean isMsmSend, Boolean isDelete, String extra, Boolean isClound) {
        this.mid = mid;
        this.seqId = seqId;
        this.content = content;
        this.uid = uid;
        this.name = name;
        this.time = time;
        this.type = type;
        this.cid = cid;
        this.status = status;
        this.needBack = needBack;
        this.isBida = isBida;
        this.unreadcount = unreadcount;
        this.isRead = isRead;
        this.isReadSuccess = isReadSuccess;
        this.isMsmSend = isMsmSend;
        this.isDelete = isDelete;
        this.extra = extra;
        this.isClound = isClound;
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

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getNeedBack() {
        return this.needBack;
    }

    public void setNeedBack(boolean needBack) {
        this.needBack = needBack;
    }

    public boolean getIsBida() {
        return this.isBida;
    }

    public void setIsBida(boolean isBida) {
        this.isBida = isBida;
    }

    public int getUnreadcount() {
        return this.unreadcount;
    }

    public void setUnreadcount(int unreadcount) {
        this.unreadcount = unreadcount;
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getIsReadSuccess() {
        return this.isReadSuccess;
    }

    public void setIsReadSuccess(boolean isReadSuccess) {
        this.isReadSuccess = isReadSuccess;
    }

    public boolean getIsMsmSend() {
        return this.isMsmSend;
    }

    public void setIsMsmSend(boolean isMsmSend) {
        this.isMsmSend = isMsmSend;
    }

    public Boolean getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Boolean getIsClound() {
        return this.isClound;
    }

    public void setIsClound(Boolean isClound) {
        this.isClound = isClound;
    }

}
