/*
 * Holds one row of the join group table through private fields with direct getters and setters.
 * Only id is boxed, so status, groupId and createTime read 0 until set.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "JOIN_GROUP_ENTITY".
 */
public class JoinGroupEntity {

    private Long id;
    private String name;
    private String groupName;
    private String srcName;
    private String uid;
    /**
     * A bare int; the class defines no allowed values, and setStatus accepts any number.
     */
    private int status;
    private long groupId;
    private long createTime;

    public JoinGroupEntity() {
    }

    /**
     * Assigns arguments in field order. name, groupName, srcName and uid are four Strings in a
     * row, so a reordered call compiles and stores text in the wrong fields.
     */
    public JoinGroupEntity(Long id, String name, String groupName, String srcName, String uid, int status, long groupId, long createTime) {
        this.id = id;
        this.name = name;
        this.groupName = groupName;
        this.srcName = srcName;
        this.uid = uid;
        this.status = status;
        this.groupId = groupId;
        this.createTime = createTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSrcName() {
        return this.srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
