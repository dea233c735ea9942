/*
 * Moves a pedometer share's uid, name and url through Parcels. Write and read both keep the order
 * uid, name, url, and any of the three may be null because Parcel strings allow null.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pedometer share payload.
 */
public class StepVo implements Parcelable {
    private String uid;
    private String name;
    private String url;

    public StepVo() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(url);
    }

    /**
     * Must mirror writeToParcel exactly; reading the strings in another order would swap their
     * values silently.
     */
    public StepVo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        url = in.readString();
    }

    public static final Parcelable.Creator<StepVo> CREATOR = new Parcelable.Creator<StepVo>() {
        @Override
        public StepVo createFromParcel(Parcel in) {
            return new StepVo(in);
        }
        @Override
        public StepVo[] newArray(int size) {
            return new StepVo[size];
        }
    };
}
