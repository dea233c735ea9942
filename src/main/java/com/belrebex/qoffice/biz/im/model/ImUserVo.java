/*
 * Holds a user's id and display name and flattens both into an Android Parcel, so instances can
 * pass between components as extras; the Parcel constructor reads the fields back in the same
 * order writeToParcel writes them.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user shown on a card.
 */
public class ImUserVo implements Parcelable {
    private String userId;
    private String userName;

    public ImUserVo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
    }

    /**
     * Reads userId then userName. This order must mirror writeToParcel, because a Parcel carries
     * no field names and swapping the two reads would silently exchange id and name.
     */
    public ImUserVo(Parcel in) {
        userId = in.readString();
        userName = in.readString();
    }

    public static final Parcelable.Creator<ImUserVo> CREATOR = new Parcelable.Creator<ImUserVo>() {
        @Override
        public ImUserVo createFromParcel(Parcel in) {
            return new ImUserVo(in);
        }
        @Override
        public ImUserVo[] newArray(int size) {
            return new ImUserVo[size];
        }
    };
}
