/*
 * Records one user's emoji reply on a message: masterId, emojiType, uid, name, sendTime and an add
 * flag. It sends all six through Parcels. Write and read keep the order long, int, string, string,
 * long, byte.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user who gave an emoji reply to a message.
 */
public class UserInfo implements Parcelable {
    private long masterId;
    private int emojiType;
    private String uid;
    private String name;
    private long sendTime;
    private boolean add;

    public UserInfo() {
    }

    /**
     * Fills only uid, name and add; masterId, emojiType and sendTime stay 0 until their setters
     * are called.
     */
    public UserInfo(String uid, String name, boolean add) {
        this.uid = uid;
        this.name = name;
        this.add = add;
    }

    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public int getEmojiType() {
        return emojiType;
    }

    public void setEmojiType(int emojiType) {
        this.emojiType = emojiType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(masterId);
        dest.writeInt(emojiType);
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeLong(sendTime);
        // add is stored as one byte, 1 for true and 0 for false. The Parcel constructor reads any
        // nonzero byte as true.
        dest.writeByte((byte) (add ? 1 : 0));
    }

    public UserInfo(Parcel in) {
        masterId = in.readLong();
        emojiType = in.readInt();
        uid = in.readString();
        name = in.readString();
        sendTime = in.readLong();
        add = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }
        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
