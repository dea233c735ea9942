/*
 * Holds a smile package's id, name and isDelete flag for the manager list and moves them through
 * Parcels in that order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A smile package in the manager list.
 */
public class SmileManagerVo implements Parcelable {
    public int id;
    public String name;
    public boolean isDelete;

    public SmileManagerVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // The flag is written as a single byte, 1 or 0. The constructor reads any nonzero byte
        // back as true.
        dest.writeByte((byte) (isDelete ? 1 : 0));
    }

    public SmileManagerVo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        isDelete = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SmileManagerVo> CREATOR = new Parcelable.Creator<SmileManagerVo>() {
        @Override
        public SmileManagerVo createFromParcel(Parcel in) {
            return new SmileManagerVo(in);
        }
        @Override
        public SmileManagerVo[] newArray(int size) {
            return new SmileManagerVo[size];
        }
    };
}
