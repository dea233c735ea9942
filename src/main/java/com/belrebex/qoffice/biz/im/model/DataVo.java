/*
 * Holds one key and value as public strings and copies the pair through an Android parcel, key
 * first.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key/value row of a card.
 */
public class DataVo implements Parcelable {
    /**
     * Public fields with no accessors; either one may be null, and a null survives the parcel
     * round trip.
     */
    public String key;
    public String value;

    public DataVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor: key, then value.
        dest.writeString(key);
        dest.writeString(value);
    }

    public DataVo(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public static final Parcelable.Creator<DataVo> CREATOR = new Parcelable.Creator<DataVo>() {
        @Override
        public DataVo createFromParcel(Parcel in) {
            return new DataVo(in);
        }
        @Override
        public DataVo[] newArray(int size) {
            return new DataVo[size];
        }
    };
}
