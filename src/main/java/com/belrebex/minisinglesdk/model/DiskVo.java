/*
 * Holds one file reference that moves between screens as a Parcelable and through Gson.
 * DiskVo(Parcel) and writeToParcel must read and write the same thirteen fields in the same order.
 * The type constants record where the file came from. Numeric ids are kept as strings and turned
 * into longs on demand by the getLong helpers.
 */
package com.belrebex.minisinglesdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

public class DiskVo implements Parcelable {


    /**
     * Codes 0 to 2 name the source of the file, and the negative codes mark legacy or network-disk
     * data.
     */
    public static final int TYPE_URL_FILE = 0;               //URL文件
    public static final int TYPE_PERSONAL_FILE = 1;          //个人文件
    public static final int TYPE_GROUP_FILE = 2;             //群组文件

    public static final int TYPE_OLD_FILE = -1;              //来自旧接口传递的文件数据
    public static final int TYPE_DISK_FILE = -2;             //来自网盘的文件

    @Expose
    private String fileId;
    @Expose
    private long fileSize;
    @Expose
    private String userId;
    @Expose
    private String downloadUrl;
    @Expose
    private String orgId;
    @Expose
    private String fileName;
    @Expose
    private String md5;
    @Expose
    private String code;
    private String filePath;

    @Expose
    private int type = TYPE_OLD_FILE;
    @Expose
    private long srcGroupId;
    @Expose
    private int srcShareType;
    @Expose
    private long srcShareId;

    public DiskVo(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field on
     * only one side shifts every later value.
     */
    public DiskVo(Parcel in) {
        fileId = in.readString();
        orgId = in.readString();
        fileSize = in.readLong();
        userId = in.readString();
        downloadUrl = in.readString();
        fileName = in.readString();
        md5 = in.readString();
        code = in.readString();
        filePath = in.readString();
        type = in.readInt();
        srcGroupId = in.readLong();
        srcShareType = in.readInt();
        srcShareId = in.readLong();
    }

    /**
     * The Parcelable contract requires this static field, and Android finds it by name to rebuild
     * DiskVo objects and arrays.
     */
    public static final Creator<DiskVo> CREATOR = new Creator<DiskVo>() {
        @Override
        public DiskVo createFromParcel(Parcel in) {
            return new DiskVo(in);
        }

        @Override
        public DiskVo[] newArray(int size) {
            return new DiskVo[size];
        }
    };

    public String getFileId() {
        return fileId;
    }

    /**
     * Parses the string id, and a non-numeric or null value makes Long.valueOf throw, which is
     * logged and becomes 0; for example the text "null" returns 0.
     */
    public long getLongFileId() {
        long fileId = 0;
        try {
            fileId = Long.valueOf(this.fileId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return fileId;
    }

    public void setFileId(String fileId) {
        // Empty or null input is stored as the four-letter text "null", which getLongFileId then
        // maps to 0.
        this.fileId = TextUtils.isEmpty(fileId) ? "null" : fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = String.valueOf(fileId);
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Follows the same parse-or-zero rule as getLongFileId, and because setOrgId(String) stores
     * input unchecked, a null or non-numeric orgId also yields 0.
     */
    public long getLongOrgId() {
        long orgId = 0;
        try {
            orgId = Long.valueOf(this.orgId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = String.valueOf(orgId);
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSrcGroupId() {
        return srcGroupId;
    }

    public void setSrcGroupId(long srcGroupId) {
        this.srcGroupId = srcGroupId;
    }

    public int getSrcShareType() {
        return srcShareType;
    }

    public void setSrcShareType(int srcShareType) {
        this.srcShareType = srcShareType;
    }

    public long getSrcShareId() {
        return srcShareId;
    }

    public void setSrcShareId(long srcShareId) {
        this.srcShareId = srcShareId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout that DiskVo(Parcel) reads back field by field.
        dest.writeString(fileId);
        dest.writeString(orgId);
        dest.writeLong(fileSize);
        dest.writeString(userId);
        dest.writeString(downloadUrl);
        dest.writeString(fileName);
        dest.writeString(md5);
        dest.writeString(code);
        dest.writeString(filePath);
        dest.writeInt(type);
        dest.writeLong(srcGroupId);
        dest.writeInt(srcShareType);
        dest.writeLong(srcShareId);
    }
}
