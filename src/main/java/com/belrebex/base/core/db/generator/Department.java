/*
 * Holds one department record: a field per value, an all-arguments constructor that assigns them
 * in the order given, and getters and setters that store and return values with no checks.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "DEPARTMENT".
 */
public class Department {

    /**
     * Boxed, so it can be null, as can orgId; every primitive field starts at 0 when the
     * no-argument constructor is used.
     */
    private Long id;
    private String name;
    private Long orgId;
    private long departmentId;
    private String description;
    private long parentId;
    private int sequence;
    /**
     * parentIds is held as a single String, separate from the numeric parentId; nothing here keeps
     * the two in step.
     */
    private String parentIds;
    private long userCounts;
    private String orgName;
    private long version;
    private int type;

    /**
     * Creates an empty record, whose fields are then filled through setters.
     */
    public Department() {
    }

    /**
     * Callers must keep this positional order. Swapping departmentId and parentId, both long,
     * still compiles but stores each value in the other field.
     */
    public Department(Long id, String name, Long orgId, long departmentId, String description, long parentId, int sequence, String parentIds, long userCounts, String orgName, long version, int type) {
        this.id = id;
        this.name = name;
        this.orgId = orgId;
        this.departmentId = departmentId;
        this.description = description;
        this.parentId = parentId;
        this.sequence = sequence;
        this.parentIds = parentIds;
        this.userCounts = userCounts;
        this.orgName = orgName;
        this.version = version;
        this.type = type;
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

    public Long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public long getDepartmentId() {
        return this.departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getParentId() {
        return this.parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getParentIds() {
        return this.parentIds;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public long getUserCounts() {
        return this.userCounts;
    }

    public void setUserCounts(long userCounts) {
        this.userCounts = userCounts;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
