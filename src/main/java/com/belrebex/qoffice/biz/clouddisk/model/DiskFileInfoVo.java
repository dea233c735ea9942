/*
 * Adds to the base file record the space id and type, the org, a download URL, permission codes,
 * the safe and admin flags, and a search-result path. The four-argument constructor builds a
 * folder entry that holds only ids and the space type.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

/**
 * 云盘文件（夹）列表对象
 */
public class DiskFileInfoVo extends BaseFileInfo {
    public long shareId; //空间ID
    public long orgId;
    public int shareType; //空间类型
    public String downloadUrl;
    public int safeOptType;
    /**
     * isSafe, isAdmin and optType have no accessors here and are read through the fields.
     */
    public boolean isSafe; //安全模式
    public boolean isAdmin;
    public int optType; //操作权限
    public String paths; //所在路径（搜索结果显示）

    public DiskFileInfoVo() {
    }

    /**
     * 文件夹自身信息（列表请求返回的当前目录）
     */
    public DiskFileInfoVo(long orgId, int shareType, long shareId, long id) {
        // Name, size and every other base field keep their defaults of null or 0.
        this.orgId = orgId;
        this.shareType = shareType;
        this.shareId = shareId;
        this.id = id;
        this.isDir = true;
    }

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

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * getIsDir and setIsDir use the same inherited field as isDir() and setDir in BaseFileInfo.
     */
    public boolean getIsDir() {
        return isDir;
    }

    public void setIsDir(boolean isDir) {
        this.isDir = isDir;
    }

    public int getSafeOptType() {
        return safeOptType;
    }

    public void setSafeOptType(int safeOptType) {
        this.safeOptType = safeOptType;
    }

    public String getPaths() {
        return paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }
}
