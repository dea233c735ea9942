/*
 * Describes a big smile by md5, gifMd5, percent, size and an isAnimate flag, and copies all five
 * through Parcels in that order. Write and read must keep the same sequence: two strings, two
 * ints, then one byte.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Big smile payload.
 */
public class SmileVo implements Parcelable {
    private String md5;
    private String gifMd5;
    private int percent;
    private int size;
    /**
     * A public field with no getter or setter, unlike the four above. It is still parcelled, last,
     * as a byte.
     */
    public boolean isAnimate;

    public SmileVo() {
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getGifMd5() {
        return gifMd5;
    }

    public void setGifMd5(String gifMd5) {
        this.gifMd5 = gifMd5;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(md5);
        dest.writeString(gifMd5);
        dest.writeInt(percent);
        dest.writeInt(size);
        // true is stored as 1 and false as 0. The Parcel constructor treats any nonzero byte as
        // true.
        dest.writeByte((byte) (isAnimate ? 1 : 0));
    }

    public SmileVo(Parcel in) {
        md5 = in.readString();
        gifMd5 = in.readString();
        percent = in.readInt();
        size = in.readInt();
        isAnimate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SmileVo> CREATOR = new Parcelable.Creator<SmileVo>() {
        @Override
        public SmileVo createFromParcel(Parcel in) {
            return new SmileVo(in);
        }
        @Override
        public SmileVo[] newArray(int size) {
            return new SmileVo[size];
        }
    };
}
