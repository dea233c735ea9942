/*
 * Describes one local file headed for the cloud disk, plus the fields the server fills in once the
 * upload answers. The constructors read path, size and MIME type from the File and compute an MD5
 * hash from its contents when none is supplied. CloudDiskMapper converts this object to and from
 * the upload protocol types by matching property names, so renaming a field changes what those
 * mappings carry.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import android.text.TextUtils;

import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Util;

import java.io.File;
import java.util.Locale;

public class DiskUploadVo {
    public String localPath; //上传文件路径
    //获取上传后返回的字段
    public String fileCode;
    public long fileId;
    public String uploadUrl;
    public long fileSize;
    public String mimeType;
    public String name;
    public String hashval;
    public boolean isExist;
    public String checkCode;

    public DiskUploadVo() {
    }

    /**
     * A caller-supplied md5 and fileName take precedence. A null or empty value falls back to
     * hashing the file at localPath or to the File's own name. Unlike the one-argument
     * constructor, the name skips processName, so a long name stays exactly as given.
     */
    public DiskUploadVo(File file, String fileName, String md5) {
        localPath = file.getAbsolutePath();
        fileSize = file.length();
        mimeType = FileUtils.getMimeType(file.getAbsolutePath());
        if (!TextUtils.isEmpty(md5)) {
            hashval = md5;
        } else {
            hashval = Md5Util.getFileMD5(localPath);
        }
        if (!TextUtils.isEmpty(fileName)) {
            name = fileName;
        } else {
            name = file.getName();
        }
    }

    /**
     * Always computes the hash from the file at localPath, and shortens the name through
     * processName.
     */
    public DiskUploadVo(File file) {
        localPath = file.getAbsolutePath();
        fileSize = file.length();
        hashval = Md5Util.getFileMD5(localPath);
        mimeType = FileUtils.getMimeType(file.getAbsolutePath());
        name = processName(file.getName());
    }

    // 文件名（不含后缀）超过100个字符时截断，并转为小写
    private String processName(String fileName) {
        // Only a name whose last dot sits beyond index 100 changes: the result is its first 100
        // characters and the suffix, both lower-cased. A name with no dot, a leading dot, or a
        // shorter base comes back unchanged and keeps its case. Example: a 120-character base plus
        // ".PDF" has its dot at index 120, so it becomes 100 lower-case characters followed by
        // ".pdf".
        if (!TextUtils.isEmpty(fileName) && fileName.length() > 0) {
            String tmp = fileName.toLowerCase(Locale.US);
            int index = tmp.lastIndexOf('.');
            if (index == -1 || index == 0) {
                return fileName;
            } else {
                if (index > 100) {
                    String suffix = tmp.substring(index + 1);
                    fileName = tmp.substring(0, 100) + "." + suffix;
                }
            }
        }
        return fileName;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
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

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }


    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

}
