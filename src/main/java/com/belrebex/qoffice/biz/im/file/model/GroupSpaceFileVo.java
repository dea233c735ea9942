package com.belrebex.qoffice.biz.im.file.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file or folder of a group space, with its upload state.
 */
public class GroupSpaceFileVo implements Parcelable {
    public long id;
    public long groupId;
    public String groupToken;
    public long dirId;
    public String uid;
    public String name;
    public boolean isDir;
    public long fileSize;
    public long currentSize;
    public long time;
    public int status;
    public String hashval;
    public String mimeType;
    public String localPath;
    public String uploadUrl;
    public boolean sendMsg;

    public GroupSpaceFileVo() {
    }

    public long getId() {
        return id;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(groupId);
        dest.writeString(groupToken);
        dest.writeLong(dirId);
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeByte((byte) (isDir ? 1 : 0));
        dest.writeLong(fileSize);
        dest.writeLong(currentSize);
        dest.writeLong(time);
        dest.writeInt(status);
        dest.writeString(hashval);
        dest.writeString(mimeType);
        dest.writeString(localPath);
        dest.writeString(uploadUrl);
        dest.writeByte((byte) (sendMsg ? 1 : 0));
    }

    public GroupSpaceFileVo(Parcel in) {
        id = in.readLong();
        groupId = in.readLong();
        groupToken = in.readString();
        dirId = in.readLong();
        uid = in.readString();
        name = in.readString();
        isDir = in.readByte() != 0;
        fileSize = in.readLong();
        currentSize = in.readLong();
        time = in.readLong();
        status = in.readInt();
        hashval = in.readString();
        mimeType = in.readString();
        localPath = in.readString();
        uploadUrl = in.readString();
        sendMsg = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GroupSpaceFileVo> CREATOR = new Parcelable.Creator<GroupSpaceFileVo>() {
        @Override
        public GroupSpaceFileVo createFromParcel(Parcel in) {
            return new GroupSpaceFileVo(in);
        }
        @Override
        public GroupSpaceFileVo[] newArray(int size) {
            return new GroupSpaceFileVo[size];
        }
    };
}
