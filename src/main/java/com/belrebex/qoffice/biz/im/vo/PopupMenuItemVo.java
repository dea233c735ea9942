/*
 * Holds a popup entry's iconfont and title, both strings, and moves them through Parcels in that
 * order.
 */
package com.belrebex.qoffice.biz.im.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A popup menu entry.
 */
public class PopupMenuItemVo implements Parcelable {
    /**
     * A String here, unlike ChatAddVo, which keeps its iconfont as an int.
     */
    public String iconfont;
    public String title;

    public PopupMenuItemVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconfont);
        dest.writeString(title);
    }

    public PopupMenuItemVo(Parcel in) {
        iconfont = in.readString();
        title = in.readString();
    }

    public static final Parcelable.Creator<PopupMenuItemVo> CREATOR = new Parcelable.Creator<PopupMenuItemVo>() {
        @Override
        public PopupMenuItemVo createFromParcel(Parcel in) {
            return new PopupMenuItemVo(in);
        }
        @Override
        public PopupMenuItemVo[] newArray(int size) {
            return new PopupMenuItemVo[size];
        }
    };
}
