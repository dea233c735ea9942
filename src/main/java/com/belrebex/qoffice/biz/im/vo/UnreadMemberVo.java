package com.belrebex.qoffice.biz.im.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class UnreadMemberVo implements Parcelable {

    public UnreadMemberVo() {
    }

    public UnreadMemberVo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<UnreadMemberVo> CREATOR = new Parcelable.Creator<UnreadMemberVo>() {
        @Override
        public UnreadMemberVo createFromParcel(Parcel in) {
            return new UnreadMemberVo(in);
        }
        @Override
        public UnreadMemberVo[] newArray(int size) {
            return new UnreadMemberVo[size];
        }
    };
}
