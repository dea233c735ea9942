/*
 * Holds one GROUP_MEMBER row in memory as plain fields, each with a getter and a setter.
 * GroupMemberDao fills it through the all-argument constructor or the setters, and writes it back
 * through the getters. Only id is boxed, so it alone can be null, which marks a member with no row
 * key yet. The primitive fields cid, isActive and isGag always hold a value.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "GROUP_MEMBER".
 */
public class GroupMember {

    private Long id;
    private long cid;
    private String uid;
    private String userName;
    private boolean isActive;
    private String pinyin;
    private boolean isGag;

    public GroupMember() {
    }

    /**
     * Arguments follow the table's column order, which is the order GroupMemberDao.readEntity
     * passes cursor values in.
     */
    public GroupMember(Long id, long cid, String uid, String userName, boolean isActive, String pinyin, boolean isGag) {
        this.id = id;
        this.cid = cid;
        this.uid = uid;
        this.userName = userName;
        this.isActive = isActive;
        this.pinyin = pinyin;
        this.isGag = isGag;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCid() {
        return this.cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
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

    public boolean getIsActive() {
        return this.isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean getIsGag() {
        return this.isGag;
    }

    public void setIsGag(boolean isGag) {
        this.isGag = isGag;
    }

}
