/*
 * Pairs an int iconfont with a label text for one panel entry. Both pass through Parcels, the int
 * first and then the string.
 */
package com.belrebex.qoffice.biz.im.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the chat add panel.
 */
public class ChatAddVo implements Parcelable {
    /**
     * An int here, whereas PopupMenuItemVo stores its iconfont as a String.
     */
    public int iconfont;
    public String text;

    public ChatAddVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconfont);
        dest.writeString(text);
    }

    public ChatAddVo(Parcel in) {
        iconfont = in.readInt();
        text = in.readString();
    }

    public static final Parcelable.Creator<ChatAddVo> CREATOR = new Parcelable.Creator<ChatAddVo>() {
        @Override
        public ChatAddVo createFromParcel(Parcel in) {
            return new ChatAddVo(in);
        }
        @Override
        public ChatAddVo[] newArray(int size) {
            return new ChatAddVo[size];
        }
    };
}
