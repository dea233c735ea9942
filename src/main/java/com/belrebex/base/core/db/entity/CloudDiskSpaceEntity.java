/*
 * Holds one row of the cloud disk space table as plain fields. Each field also has a getter and
 * setter that read or write it directly. The fields are public as well, so code can skip the
 * accessors, and both routes touch the same state. Nothing checks or derives any value. Every
 * column except id is a primitive, so after the no-argument constructor the row holds zeros, false
 * and null strings rather than missing values.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "CLOUD_DISK_SPACE_ENTITY".
 */
public class CloudDiskSpaceEntity {

    /**
     * Boxed, so it can hold null; every other numeric field here is a primitive that starts at 0.
     */
    public Long id;
    public long shareId;
    public long orgId;
    public long chatGroupId;
    public long deptId;
    public int shareType;
    public String name;
    public String creatorId;
    public String creatorName;
    public int optType;
    public long storageSize;
    public boolean openSafe;
    public long time;
    public String pinyin;

    public CloudDiskSpaceEntity() {
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order. shareId, orgId,
     * chatGroupId and deptId are four longs in a row, and name, creatorId and creatorName are
     * three Strings in a row. A swapped pair among them still compiles and silently lands in the
     * wrong column.
     */
    public CloudDiskSpaceEntity(Long id, long shareId, long orgId, long chatGroupId, long deptId, int shareType, String name, String creatorId, String creatorName, int optType, long storageSize, boolean openSafe, long time, String pinyin) {
        this.id = id;
        this.shareId = shareId;
        this.orgId = orgId;
        this.chatGroupId = chatGroupId;
        this.deptId = deptId;
        this.shareType = shareType;
        this.name = name;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.optType = optType;
        this.storageSize = storageSize;
        this.openSafe = openSafe;
        this.time = time;
        this.pinyin = pinyin;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getShareId() {
        return this.shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getChatGroupId() {
        return this.chatGroupId;
    }

    public void setChatGroupId(long chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public long getDeptId() {
        return this.deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public int getShareType() {
        return this.shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Changes only name; pinyin is not recomputed here, so a caller that wants the two to match
     * must set pinyin as well.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public int getOptType() {
        return this.optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public long getStorageSize() {
        return this.storageSize;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize = storageSize;
    }

    /**
     * Uses the get prefix although the field is a primitive boolean, and returns the field
     * unchanged.
     */
    public boolean getOpenSafe() {
        return this.openSafe;
    }

    public void setOpenSafe(boolean openSafe) {
        this.openSafe = openSafe;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

}
