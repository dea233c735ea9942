/*
 * Serializable value holder for one organization and group a person belongs to, with the person's
 * full name, its pinyin, and flags for locally sourced and shared data. Plain getters and setters
 * expose the fields, while equals and hashCode look at orgId alone. Two instances that share an
 * orgId but differ in names or flags are therefore interchangeable as set members, map keys or
 * list lookups.
 */
package com.belrebex.qoffice.biz.persondetail.model;

import android.support.annotation.Nullable;

import java.io.Serializable;

public class PersonOrgInfo implements Serializable {

    private long orgId;
    private String orgName;
    private long groupId;
    private String groupName;
    private boolean isLocalData;
    private String fullName;
    private String fullNamePinyin;
    private boolean isShare;

    public PersonOrgInfo() {

    }

    /**
     * Leaves the names, groupId and both flags at their defaults (null, 0, false), which is enough
     * for equality lookups because those compare orgId only.
     */
    public PersonOrgInfo(long orgId) {
        this.orgId = orgId;
    }

    public PersonOrgInfo(long orgId, String orgName, long groupId, String groupName) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.groupId = groupId;
        this.groupName = groupName;
    }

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

    /**
     * @return 拼音全部
     */
    public String getFullNamePinyin() {
        return fullNamePinyin;
    }

    public void setFullNamePinyin(String fullNamePinyin) {
        this.fullNamePinyin = fullNamePinyin;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean isLocalData() {
        return isLocalData;
    }

    public void setLocalData(boolean localData) {
        isLocalData = localData;
    }

    /**
     * Only orgId is compared, and hashCode is derived from orgId as well, so hash-based
     * collections treat equal entries as duplicates.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof PersonOrgInfo) {
            PersonOrgInfo p = (PersonOrgInfo) obj;
            return p.orgId == orgId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of orgId into the low 32 by XOR, as Long.hashCode does; for
        // example orgId 5 gives 5 and orgId 4294967296 (2^32) gives 1.
        return (int) (orgId ^ (orgId >>> 32));
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    @Override
    public String toString() {
        // isShare is the one field not written into the string.
        return "PersonOrgInfo{" +
                "orgId=" + orgId +
                ", orgName='" + orgName + '\'' +
                ", groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", isLocalData=" + isLocalData +
                ", fullName='" + fullName + '\'' +
                ", fullNamePinyin='" + fullNamePinyin + '\'' +
                '}';
    }
}
