/*
 * Holds one file's metadata (ids, size, md5, upload code, name, URL, local path, kind and share
 * source) for Gson, which uses the @Expose fields, and for Android Parcel transfer. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order, and CREATOR
 * hands each parcel to that constructor. File and organisation ids are kept as strings, with long
 * overloads and parsers that convert between the two forms.
 */
package com.belrebex.base.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

public class DiskVo implements Parcelable {

    public final static int TYPE_URL_FILE = 0;//链接文件
    public final static int TYPE_PERSONAL_FILE = 1;//个人文件
    public final static int TYPE_GROUP_FILE = 2;//群文件
    public final static int TYPE_OLD_FILE = -1;//微邮件文件
    public final static int TYPE_DISK_FILE = -2;//私有云文件
    public static final int TYPE_OPEN_YONGZHONG =10 ;//用众接口获取token

    @Expose
    private String fileId;// 文件id(服务器传过来的，给出一个默认值,但是不用) long+uuid拼接
    @Expose
    private String orgId;// 组织id(服务器传过来的，给出一个默认值)
    @Expose
    private long fileSize;// 文件大小(预览的时候需要)
    @Expose
    private String userId;// 文件拥有者 long 下载可以考虑不传 次字段
    @Expose
    private String md5;// md5 判断是否存在服务器上
    @Expose
    private String code;// 上传时 服务器给code
    @Expose
    private String fileName;

    @Expose
    private String downloadUrl;

    private String filePath;

    @Expose
    private int type = -1;

    /**
     * isShowMask is public and unannotated, so Gson with the expose filter ignores it, while the
     * Parcel stores it as a single byte.
     */
    public boolean isShowMask;

    @Expose
    private long srcGroupId; // 所属群组Id ，如果在超级群内上传文件，则表示是群空间文件（与群文件共存）
    @Expose
    private int srcShareType; // 分享类型（1-公司分享 2-群分享 3-联系人单独分享), 大于0的都属于分享文件
    @Expose
    private long srcShareId; // 群/联系人 id

    public DiskVo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both methods, or every later value is read from the wrong slot.
     */
    public DiskVo(Parcel in) {
        fileId = in.readString();
        orgId = in.readString();
        fileSize = in.readLong();
        userId = in.readString();
        md5 = in.readString();
        code = in.readString();
        fileName = in.readString();
        downloadUrl = in.readString();
        filePath = in.readString();
        type = in.readInt();
        srcGroupId = in.readLong();
        srcShareType = in.readInt();
        srcShareId = in.readLong();
        // Any nonzero byte counts as true, which matches the 1 or 0 written.
        isShowMask = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileId);
        dest.writeString(orgId);
        dest.writeLong(fileSize);
        dest.writeString(userId);
        dest.writeString(md5);
        dest.writeString(code);
        dest.writeString(fileName);
        dest.writeString(downloadUrl);
        dest.writeString(filePath);
        dest.writeInt(type);
        dest.writeLong(srcGroupId);
        dest.writeInt(srcShareType);
        dest.writeLong(srcShareId);
        dest.writeByte((byte) (isShowMask ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this field; createFromParcel delegates to the Parcel constructor.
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
     * Parses the string id. "42" gives 42, while null, "abc" or a value beyond Long.MAX_VALUE
     * throws NumberFormatException, which is printed and yields 0.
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
        // A null or empty id is stored as the literal text "null", so the field holds text rather
        // than null, and getLongFileId then returns 0.
        if (TextUtils.isEmpty(fileId)) {
            fileId = "null";
        }
        this.fileId = fileId;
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
     * Parses orgId the same way as getLongFileId: an unparsable or null orgId yields 0.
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

    /**
     * Unlike setFileId(String), this stores a null or empty value as given.
     */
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
    public String toString() {
        // Lists every field, including the non-exposed filePath and isShowMask, for logging.
        return "DiskVo{" +
                "fileId='" + fileId + '\'' +
                ", orgId='" + orgId + '\'' +
                ", fileSize=" + fileSize +
                ", userId='" + userId + '\'' +
                ", md5='" + md5 + '\'' +
                ", code='" + code + '\'' +
                ", fileName='" + fileName + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", type=" + type +
                ", srcGroupId=" + srcGroupId +
                ", srcShareType=" + srcShareType +
                ", srcShareId=" + srcShareId +
                ", isShowMask=" + isShowMask +
                '}';
    }
}
