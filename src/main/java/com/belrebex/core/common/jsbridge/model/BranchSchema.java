/*
 * Public-field record of a department: its organization, id, name and parent id.
 */
package com.belrebex.core.common.jsbridge.model;

public class BranchSchema {
    public String orgId;
    public String departmentId;
    public String name;
    public String parentId;

    /**
     * Leaves every field null.
     */
    public BranchSchema(){

    }

    public BranchSchema(String orgId, String departmentId, String name, String parentId) {
        this.orgId = orgId;
        this.departmentId = departmentId;
        this.name = name;
        this.parentId = parentId;
    }
}
