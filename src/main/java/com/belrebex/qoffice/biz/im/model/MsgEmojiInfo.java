/*
 * Pairs an integer emoji reply type with the list of UserInfo entries for the users who gave it.
 * It parcels the type followed by the list, so the Parcel constructor can read them back in that
 * order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One emoji reply type with the users who gave it.
 */
public class MsgEmojiInfo implements Parcelable {
    private int type;
    private List<UserInfo> userInfos;

    public MsgEmojiInfo() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeTypedList(userInfos);
    }

    public MsgEmojiInfo(Parcel in) {
        type = in.readInt();
        // Rebuilds users with UserInfo.CREATOR; an empty list stays empty and a null list comes
        // back as null.
        userInfos = in.createTypedArrayList(UserInfo.CREATOR);
    }

    public static final Parcelable.Creator<MsgEmojiInfo> CREATOR = new Parcelable.Creator<MsgEmojiInfo>() {
        @Override
        public MsgEmojiInfo createFromParcel(Parcel in) {
            return new MsgEmojiInfo(in);
        }
        @Override
        public MsgEmojiInfo[] newArray(int size) {
            return new MsgEmojiInfo[size];
        }
    };
}
