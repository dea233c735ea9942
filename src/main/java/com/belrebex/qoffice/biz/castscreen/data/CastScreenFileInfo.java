/*
 * Mutable holder for the data needed to cast a disk file: a single file entry or a list of
 * entries, the disk, path, name and size, group, organization and share identifiers, a position
 * and a launch type. Its String properties never hand out null. Setters store "" for a null
 * argument, and getters also map a field that was never set to "", so callers can use them without
 * null checks.
 */
package com.belrebex.qoffice.biz.castscreen.data;

import com.belrebex.base.core.model.DiskVo;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;

import java.util.ArrayList;

public class CastScreenFileInfo {
    private BaseFileInfo diskFileInfoVo;
    /**
     * The wildcard type accepts a list of any BaseFileInfo subtype. Through this reference,
     * elements can be read as BaseFileInfo, but nothing except null can be added.
     */
    private ArrayList<? extends BaseFileInfo> diskFileInfoVos;
    private DiskVo diskVo;
    private String filePath;
    private String filename;
    private long fileSize;
    private long groupId;
    private long orgId;
    /**
     * Kept apart from orgId. Both start at 0 and are set independently through their own
     * accessors.
     */
    private long mOrgId = 0;
    private long shareId;
    private int shareType;
    private boolean isForce = false;
    private String groupToken;
    private int position;
    private int mLaunchType;

    /**
     * getmLaunchType and setmLaunchType keep the field's m prefix in their names, as getmOrgId and
     * setmOrgId do.
     */
    public int getmLaunchType() {
        return mLaunchType;
    }

    public void setmLaunchType(int mLaunchType) {
        this.mLaunchType = mLaunchType;
    }

    public DiskVo getDiskVo() {
        return diskVo;
    }

    public void setDiskVo(DiskVo diskVo) {
        this.diskVo = diskVo;
    }

    public BaseFileInfo getDiskFileInfoVo() {
        return diskFileInfoVo;
    }

    public void setDiskFileInfoVo(BaseFileInfo diskFileInfoVo) {
        this.diskFileInfoVo = diskFileInfoVo;
    }

    public ArrayList<? extends BaseFileInfo> getDiskFileInfoVos() {
        return diskFileInfoVos;
    }

    public void setDiskFileInfoVos(ArrayList<? extends BaseFileInfo> diskFileInfoVos) {
        this.diskFileInfoVos = diskFileInfoVos;
    }

    public String getFilePath() {
        // The null check covers a field that was never set, since setFilePath already turns null
        // into "".
        return filePath == null ? "" :filePath;
    }

    public void setFilePath(String filePath) {
        if (filePath == null){
            this.filePath = "";
        }else{
            this.filePath = filePath;
        }

    }

    public String getFilename() {
        return filename == null ? "" : filename;
    }

    public void setFilename(String filename) {
        if (filename == null){
            this.filename = "";
        }else{
            this.filename = filename;
        }

    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long mForwardGroupId) {
        this.groupId = mForwardGroupId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public long getmOrgId() {
        return mOrgId;
    }

    public void setmOrgId(long mOrgId) {
        this.mOrgId = mOrgId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    /**
     * The position is stored as given; nothing here checks it against the size of diskFileInfoVos.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getGroupToken() {
        // The same null-to-"" rule as filePath and filename applies to the token.
        return groupToken == null ? "" : groupToken;
    }

    public void setGroupToken(String groupToken) {
        if (groupToken == null){
            this.groupToken = "";
        }else{
            this.groupToken = groupToken;
        }

    }
}
