/*
 * Serializable holder for one entry inside a group: its group and org ids, names, department and
 * leader uid, with plain getters and setters only.
 */
package com.belrebex.qoffice.biz.zhuanban.data.model;

import java.io.Serializable;

/**
 * One zhuanban (virtual org) entry: an org inside a group.
 */
public class ZBOrgVo implements Serializable {

    private long groupId;
    private long orgId;
    private String name;
    private String groupName;
    private long deptId;
    /**
     * Unlike the string uids used elsewhere in this code, the leader uid is a long, so comparisons
     * need a conversion. It is 0 when unset.
     */
    private long leaderUid;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public long getLeaderUid() {
        return leaderUid;
    }

    public void setLeaderUid(long leaderUid) {
        this.leaderUid = leaderUid;
    }
}
