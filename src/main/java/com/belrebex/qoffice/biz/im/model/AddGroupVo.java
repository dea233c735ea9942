package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddGroupVo implements Parcelable {

    public AddGroupVo() {
    }

    public AddGroupVo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<AddGroupVo> CREATOR = new Parcelable.Creator<AddGroupVo>() {
        @Override
        public AddGroupVo createFromParcel(Parcel in) {
            return new AddGroupVo(in);
        }
        @Override
        public AddGroupVo[] newArray(int size) {
            return new AddGroupVo[size];
        }
    };
}
