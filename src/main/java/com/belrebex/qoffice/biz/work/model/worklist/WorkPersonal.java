/*
 * Plain mutable holder for a name, two counts (backlogCount and applyCount), an adminType and an
 * orgId, with a getter and setter for each and no checks on the values.
 */
package com.belrebex.qoffice.biz.work.model.worklist;

public class WorkPersonal {

    private String name;

    private int    backlogCount;

    private int    adminType;

    private long orgId;

    private int applyCount;

    public WorkPersonal() {

    }

    /**
     * Fills only three fields; orgId and applyCount stay 0 until their setters are called.
     */
    public WorkPersonal(String name, int backlogCount, int adminType) {

        this.name = name;
        this.backlogCount = backlogCount;
        this.adminType = adminType;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public int getBacklogCount() {

        return backlogCount;
    }

    public void setBacklogCount(int backlogCount) {

        this.backlogCount = backlogCount;
    }

    public int getAdminType() {

        return adminType;
    }

    public void setAdminType(int adminType) {

        this.adminType = adminType;
    }

    public long getOrgId() {

        return orgId;
    }

    public void setOrgId(long orgId) {

        this.orgId = orgId;
    }

    public int getApplyCount() {

        return applyCount;
    }

    public void setApplyCount(int applyCount) {

        this.applyCount = applyCount;
    }
}
