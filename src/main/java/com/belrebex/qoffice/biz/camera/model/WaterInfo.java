/*
 * Parcelable watermark description: an int position followed by a typed list of Item, each written
 * through Item's own writeToParcel.
 */
package com.belrebex.qoffice.biz.camera.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The watermark put on a photo: its lines and where it sits (position).
 */
public class WaterInfo implements Parcelable {
    private int position;
    /**
     * Null after the no-argument constructor, since this class has no setter. After unparceling it
     * is always a fresh ArrayList.
     */
    private List<Item> list;

    public WaterInfo() {
    }

    /**
     * Reads fields in write order: the int first, then the list.
     */
    protected WaterInfo(Parcel in) {
        position = in.readInt();
        list = new ArrayList<>();
        // readTypedList fills the list just created, using Item.CREATOR for each entry.
        in.readTypedList(list, Item.CREATOR);
    }

    public int getPosition() {
        return position;
    }

    public List<Item> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WaterInfo> CREATOR = new Creator<WaterInfo>() {
        @Override
        public WaterInfo createFromParcel(Parcel in) {
            return new WaterInfo(in);
        }

        @Override
        public WaterInfo[] newArray(int size) {
            return new WaterInfo[size];
        }
    };
}
