/*
 * Parcelable pair of strings for one watermark line, written and read as icon, then data.
 */
package com.belrebex.qoffice.biz.camera.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a watermark: an icon (base64 image) and its text.
 */
public class Item implements Parcelable {
    private String icon;
    private String data;

    public Item() {
    }

    /**
     * Reads in the same order writeToParcel writes. Swapping either side would mix up icon and
     * data.
     */
    protected Item(Parcel in) {
        icon = in.readString();
        data = in.readString();
    }

    public String getIcon() {
        return icon;
    }

    public String getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        // No file descriptors are inside, so no special content flags are reported.
        return 0;
    }

    /**
     * Used by Parcel, and by WaterInfo's readTypedList, to rebuild items.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
