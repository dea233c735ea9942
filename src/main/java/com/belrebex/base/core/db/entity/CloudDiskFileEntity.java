/*
 * Holds one cloud-disk entry of twenty-four fields. Every field is public, so code can read and
 * write it directly or through the matching getter and setter with the same effect, since the
 * accessors add no checks. The full constructor copies all values positionally, and no field is
 * computed from another.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "CLOUD_DISK_FILE_ENTITY".
 */
public class CloudDiskFileEntity {

    /**
     * Boxed Long id can be null and is separate from the primitive fileId; the two are never
     * synchronised.
     */
    public Long id;
    public long fileId;
    public String name;
    /**
     * parentId and shareId are plain longs; nothing here resolves them to other entries.
     */
    public long parentId;
    public long shareId;
    public int shareType;
    public long time;
    public String thumbUrl;
    public String downloadUrl;
    public String uploadUrl;
    /**
     * isDir does not clear the URL, md5 or size fields; they keep whatever was set.
     */
    public boolean isDir;
    public String md5;
    public long orgId;
    /**
     * total and uploadSize are independent: setUploadSize(3000) with total 2048 is stored
     * unchanged, and no progress value is derived here.
     */
    public long total;
    public long uploadSize;
    public String uid;
    public String userName;
    public String mimeType;
    /**
     * status is a plain int with no range check.
     */
    public int status;
    public String localPath;
    /**
     * safeOptType and optType are separate ints, as are the isSafe and isAdmin flags; setting one
     * never updates another.
     */
    public int safeOptType;
    public boolean isSafe;
    public boolean isAdmin;
    public int optType;

    /**
     * Starts with id and strings null, numbers zero and flags false; fields can then be assigned
     * directly.
     */
    public CloudDiskFileEntity() {
    }

    /**
     * Positional arguments: neighbours of one type, such as fileId and parentId, or thumbUrl,
     * downloadUrl and uploadUrl, compile when swapped and fill the wrong fields.
     */
    public CloudDiskFileEntity(Long id, long fileId, String name, long parentId, long shareId, int shareType, long time, String thumbUrl, String downloadUrl, String uploadUrl, boolean isDir, String md5, long orgId, long total, long uploadSize, String uid, String userName, String mimeType, int status, String localPath, int safeOptType, boolean isSafe, boolean isAdmin, int optType) {
        this.id = id;
        this.fileId = fileId;
        this.name = name;
        this.parentId = parentId;
        this.shareId = shareId;
        this.shareType = shareType;
        this.time = time;
        this.thumbUrl = thumbUrl;
        this.downloadUrl = downloadUrl;
        this.uploadUrl = uploadUrl;
        this.isDir = isDir;
        this.md5 = md5;
        this.orgId = orgId;
        this.total = total;
        this.uploadSize = uploadSize;
        this.uid = uid;
        this.userName = userName;
        this.mimeType = mimeType;
        this.status = status;
        this.localPath = localPath;
        this.safeOptType = safeOptType;
        this.isSafe = isSafe;
        this.isAdmin = isAdmin;
        this.optType = optType;
    }

    /**
     * Null until id is assigned, since the no-argument constructor leaves it unset.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFileId() {
        return this.fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParentId() {
        return this.parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getShareId() {
        return this.shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public int getShareType() {
        return this.shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     * Boolean getters use the get prefix, e.g. getIsDir, getIsSafe, getIsAdmin.
     */
    public boolean getIsDir() {
        return this.isDir;
    }

    public void setIsDir(boolean isDir) {
        this.isDir = isDir;
    }

    public String getMd5() {
        return this.md5;
    }

    /**
     * md5 is stored as given; it is not computed from localPath or checked against the file.
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getTotal() {
        return this.total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getUploadSize() {
        return this.uploadSize;
    }

    public void setUploadSize(long uploadSize) {
        this.uploadSize = uploadSize;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * localPath may be null, e.g. for an entry built empty.
     */
    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getSafeOptType() {
        return this.safeOptType;
    }

    public void setSafeOptType(int safeOptType) {
        this.safeOptType = safeOptType;
    }

    public boolean getIsSafe() {
        return this.isSafe;
    }

    public void setIsSafe(boolean isSafe) {
        this.isSafe = isSafe;
    }

    public boolean getIsAdmin() {
        return this.isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getOptType() {
        return this.optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

}
