/*
 * Serializable holder for one organisation's ids, names and avatar, with plain getters and setters
 * and no checks. Being Serializable, it can be put into an Intent or Bundle as an extra.
 */
package com.belrebex.qoffice.biz.zhuanban.data.model;

import java.io.Serializable;

/**
 * An organisation outside the user's own (a "baas" org), shown in the zhuanban and select-person lists.
 */
public class BaasOrgVo implements Serializable {

    /**
     * The long ids default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private long orgId;
    private String orgName;
    private long groupId;
    private String groupName;
    /**
     * Kept as a plain string; nothing in this class fixes its form.
     */
    private String avatar;
    private long deptId;

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }
}
