/*
 * A serializable record of one cloud-disk file or folder. It keeps server metadata (id, folder,
 * size, time, name, md5, uploader) together with transfer state (status, bytes done, upload URL,
 * local path). Every public field also has a getter and setter. getFilePath finds a local copy
 * that can be read: it tries the recorded local path first, then a path DiskUtils builds from the
 * name and md5. A candidate is returned only if a file exists at that path.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import android.text.TextUtils;

import com.belrebex.qoffice.biz.clouddisk.DiskUtils;

import java.io.File;
import java.io.Serializable;

/**
 * 文件基础信息
 */
public class BaseFileInfo implements Serializable {
    public long id; //文件ID
    public long dirId; //所在文件夹ID
    public long fileSize; //文件大小
    public long time; //时间
    public String name; //文件名
    public String mimeType;
    public String hashval; //md5
    public String uid; //上传人
    public String userName;
    /**
     * Holds the DiskFileState.value() codes, 0 (finished) through 4 (error), so a record left at
     * the default 0 reads as finished.
     */
    public int status; //DiskFileState
    public String uploadUrl;
    public String localPath;
    public long currentSize; //已上传/下载大小
    public boolean isDir; //是否文件夹
    public String thumbUrl; //缩略图

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDirId() {
        return dirId;
    }

    public void setDirId(long dirId) {
        this.dirId = dirId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getHashval() {
        return hashval;
    }

    public void setHashval(String hashval) {
        this.hashval = hashval;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public boolean isDir() {
        return isDir;
    }

    /**
     * Named setDir, not setIsDir; DiskFileInfoVo adds setIsDir, which writes this same field.
     */
    public void setDir(boolean dir) {
        isDir = dir;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * 本地已有的文件路径：上传的本地文件或按md5下载保存的文件，都不存在时返回空串
     */
    public String getFilePath() {
        // The recorded local path wins whenever it exists on disk, even if the md5 copy exists
        // too.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            return localPath;
        }
        // DiskUtils builds the path from both the name and the md5, so an empty value in either
        // skips this lookup.
        if (!TextUtils.isEmpty(hashval) && !TextUtils.isEmpty(name)) {
            String path = DiskUtils.getFilePathByMd5(name, hashval);
            if (new File(path).exists()) {
                return path;
            }
        }
        // Callers get an empty string, not null, when no copy exists, so they should test it with
        // TextUtils.isEmpty.
        return "";
    }
}
