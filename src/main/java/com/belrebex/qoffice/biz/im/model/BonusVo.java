/*
 * Plain holder of a bonus's title, detail id and traffic count, filled from JSON by BonusMessageVo
 * and parceled field by field.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BonusVo implements Parcelable {
    private String title;
    private long giveDetailId;
    private int trafficCount;

    public BonusVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getGiveDetailId() {
        return giveDetailId;
    }

    public void setGiveDetailId(long giveDetailId) {
        this.giveDetailId = giveDetailId;
    }

    public int getTrafficCount() {
        return trafficCount;
    }

    public void setTrafficCount(int trafficCount) {
        this.trafficCount = trafficCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(giveDetailId);
        dest.writeInt(trafficCount);
    }

    /**
     * A null title is written and read back as null by writeString and readString.
     */
    public BonusVo(Parcel in) {
        title = in.readString();
        giveDetailId = in.readLong();
        trafficCount = in.readInt();
    }

    public static final Parcelable.Creator<BonusVo> CREATOR = new Parcelable.Creator<BonusVo>() {
        @Override
        public BonusVo createFromParcel(Parcel in) {
            return new BonusVo(in);
        }
        @Override
        public BonusVo[] newArray(int size) {
            return new BonusVo[size];
        }
    };
}
