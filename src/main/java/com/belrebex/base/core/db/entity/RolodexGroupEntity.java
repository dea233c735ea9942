/*
 * Holds a group's groupId and groupName alongside a separate nullable Long id, with plain getters
 * and setters and no logic.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "ROLODEX_GROUP_ENTITY".
 */
public class RolodexGroupEntity {

    private Long id;
    /**
     * Primitive long, so it reads 0 rather than null until set, and it is distinct from the boxed
     * id above.
     */
    private long groupId;
    private String groupName;

    public RolodexGroupEntity() {
    }

    public RolodexGroupEntity(Long id, long groupId, String groupName) {
        this.id = id;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
