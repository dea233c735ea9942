/*
 * Holds one row of the group space file table. Fields are public and also have getters and setters
 * that read or write them directly, so both routes share the same state. fileSize and currentSize
 * are separate longs that the class never compares or bounds. isDir, status and the path and URL
 * strings are stored without any check that they fit together.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "GROUP_SPACE_FILE_ENTITY".
 */
public class GroupSpaceFileEntity {

    /**
     * Boxed, so it can be null; every other numeric field is primitive and starts at 0.
     */
    public Long id;
    public long dirId;
    public int status;
    public long groupId;
    public boolean isDir;
    public long time;
    public String name;
    public long fileSize;
    public String mimeType;
    public String hashval;
    public String uid;
    public String localPath;
    public String uploadUrl;
    public boolean sendMsg;
    /**
     * Not tied to fileSize here. A caller can set it above fileSize or below 0, and neither the
     * field nor setCurrentSize rejects it.
     */
    public long currentSize;

    public GroupSpaceFileEntity() {
    }

    /**
     * Assigns fifteen arguments in field order. mimeType, hashval, uid, localPath and uploadUrl
     * are five Strings in a row, so the compiler cannot catch a swap among them.
     */
    public GroupSpaceFileEntity(Long id, long dirId, int status, long groupId, boolean isDir, long time, String name, long fileSize, String mimeType, String hashval, String uid, String localPath, String uploadUrl, boolean sendMsg, long currentSize) {
        this.id = id;
        this.dirId = dirId;
        this.status = status;
        this.groupId = groupId;
        this.isDir = isDir;
        this.time = time;
        this.name = name;
        this.fileSize = fileSize;
        this.mimeType = mimeType;
        this.hashval = hashval;
        this.uid = uid;
        this.localPath = localPath;
        this.uploadUrl = uploadUrl;
        this.sendMsg = sendMsg;
        this.currentSize = currentSize;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDirId() {
        return this.dirId;
    }

    public void setDirId(long dirId) {
        this.dirId = dirId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Named after the field as it stands and returns the primitive value, false until set.
     */
    public boolean getIsDir() {
        return this.isDir;
    }

    public void setIsDir(boolean isDir) {
        this.isDir = isDir;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getHashval() {
        return this.hashval;
    }

    public void setHashval(String hashval) {
        this.hashval = hashval;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public boolean getSendMsg() {
        return this.sendMsg;
    }

    public void setSendMsg(boolean sendMsg) {
        this.sendMsg = sendMsg;
    }

    public long getCurrentSize() {
        return this.currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

}
