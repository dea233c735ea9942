/*
 * Holds a personal card with a user id, a name and an organisation name, and parcels the three
 * strings in that order so the Parcel constructor can rebuild the card.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Personal card payload.
 */
public class PersonalCardVo implements Parcelable {
    private String uid;
    private String name;
    private String orgName;

    public PersonalCardVo() {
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(orgName);
    }

    /**
     * All three fields are strings, so a wrong read order would not fail but would silently swap
     * values, for example showing the organisation as the name. Keep this sequence equal to
     * writeToParcel.
     */
    public PersonalCardVo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        orgName = in.readString();
    }

    public static final Parcelable.Creator<PersonalCardVo> CREATOR = new Parcelable.Creator<PersonalCardVo>() {
        @Override
        public PersonalCardVo createFromParcel(Parcel in) {
            return new PersonalCardVo(in);
        }
        @Override
        public PersonalCardVo[] newArray(int size) {
            return new PersonalCardVo[size];
        }
    };
}
