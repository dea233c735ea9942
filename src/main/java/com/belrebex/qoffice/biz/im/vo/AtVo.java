/*
 * Holds a mention's uid, name, startIndex and endIndex, and moves them through Parcels in that
 * order.
 */
package com.belrebex.qoffice.biz.im.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An @ mention in the input: user, shown name and its place in the text.
 */
public class AtVo implements Parcelable {
    public String uid;
    public String name;
    public int startIndex;
    public int endIndex;

    public AtVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeInt(startIndex);
        dest.writeInt(endIndex);
    }

    /**
     * Reads two strings and then two ints, mirroring writeToParcel.
     */
    public AtVo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        startIndex = in.readInt();
        endIndex = in.readInt();
    }

    public static final Parcelable.Creator<AtVo> CREATOR = new Parcelable.Creator<AtVo>() {
        @Override
        public AtVo createFromParcel(Parcel in) {
            return new AtVo(in);
        }
        @Override
        public AtVo[] newArray(int size) {
            return new AtVo[size];
        }
    };
}
