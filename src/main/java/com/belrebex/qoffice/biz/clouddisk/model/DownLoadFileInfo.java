/*
 * Holds the state of one cloud-disk file download: its source URL, its identifying hash, two local
 * target paths and progress counters. The full constructor derives the hash and both paths itself.
 * The no-argument constructor leaves them null for callers to fill through the setters or the
 * public fields.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import android.text.TextUtils;

import com.belrebex.component.util.Md5Util;
import com.belrebex.filestorage.FileStorageInterface;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;

/**
 * 文件下载信息封装对象
 */

public class DownLoadFileInfo {
    public String url;//下载使用的url
    public String name; //文件名
    public String hashval; //md5 文件唯一标志
    public String savePath; //下载文件保存路径
    public String storagePath;//存储md5文件保存路径
    public long fileSize; //文件大小
    public long currentSize;//当前已下载字节大小
    public long fId;//文件ID
    public int currentProgress; //当前下载比例
    public int fileType; //文件下载类型

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public DownLoadFileInfo() {

    }

    public DownLoadFileInfo(long fid, String name, long fileSize, String md5, String downloadUrl) {
        this.fId = fid;
        this.name = name;
        this.fileSize = fileSize;
        // Without a server hash, a key is built by hashing the name joined to the size; for
        // example, "a.pdf" of 2048 bytes hashes the string "a.pdf2048". Both paths below are
        // derived from hashval, so it must be assigned first.
        this.hashval = TextUtils.isEmpty(md5) ? Md5Util.getStringMD5(name + fileSize) : md5;
        this.url = downloadUrl;
        this.savePath = DiskUtils.getFilePathByMd5(name, hashval);
        this.storagePath = FileStorageInterface.getFilePathByMd5(name, hashval);
    }

    @Override
    public String toString() {
        // storagePath is not included in this text.
        return "DownLoadFileInfo{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", hashval='" + hashval + '\'' +
                ", savePath='" + savePath + '\'' +
                ", fileSize=" + fileSize +
                ", currentSize=" + currentSize +
                ", fId=" + fId +
                ", currentProgress=" + currentProgress +
                ", fileType=" + fileType +
                '}';
    }
}
