/*
 * Carries a praise notice with the giver's uid and name and an action string, and parcels the
 * three strings in that order for the Parcel constructor to read back.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Praise payload.
 */
public class PraiseVo implements Parcelable {
    private String fromUid;
    private String fromName;
    /**
     * Held as an opaque string; nothing in this class parses it or checks that it is set.
     */
    private String action;

    public PraiseVo() {
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromUid);
        dest.writeString(fromName);
        dest.writeString(action);
    }

    /**
     * Mirrors writeToParcel field for field; a null string written for any of the three fields
     * comes back as null.
     */
    public PraiseVo(Parcel in) {
        fromUid = in.readString();
        fromName = in.readString();
        action = in.readString();
    }

    public static final Parcelable.Creator<PraiseVo> CREATOR = new Parcelable.Creator<PraiseVo>() {
        @Override
        public PraiseVo createFromParcel(Parcel in) {
            return new PraiseVo(in);
        }
        @Override
        public PraiseVo[] newArray(int size) {
            return new PraiseVo[size];
        }
    };
}
