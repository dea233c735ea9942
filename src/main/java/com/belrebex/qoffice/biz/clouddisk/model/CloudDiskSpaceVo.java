/*
 * A plain serializable holder for one cloud-disk space: ids for the space, org, chat group and
 * department, the type and permission codes, the creator, the storage size and the safe flag. Each
 * public field has a getter and setter, and there is no other logic. Being Serializable lets it
 * travel whole in an Intent extra or a Bundle.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import java.io.Serializable;

/**
 * 云盘空间（我的文件、公共空间、共享空间、群聊空间）
 */
public class CloudDiskSpaceVo implements Serializable {
    public long shareId;
    public long orgId;
    public long chatGroupId;
    public long deptId;
    /**
     * An int code; no values are defined or checked in this class.
     */
    public int shareType;
    public String name;
    public String creatorId;
    public String creatorName;
    public int optType;
    public long storageSize;
    /**
     * Read through getOpenSafe, which uses a get prefix instead of is. Code that looks up
     * accessors by name must use getOpenSafe.
     */
    public boolean openSafe;

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(long chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public long getStorageSize() {
        return storageSize;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize = storageSize;
    }

    public boolean getOpenSafe() {
        return openSafe;
    }

    public void setOpenSafe(boolean openSafe) {
        this.openSafe = openSafe;
    }
}
