/*
 * Holds a business card's id, person name and organisation name, and copies them through an
 * Android parcel as three strings in a fixed order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Business card payload.
 */
public class CardVo implements Parcelable {
    private String cardId;
    private String name;
    private String orgName;

    public CardVo() {
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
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
        // The order must match the parcel constructor (cardId, name, orgName); null strings
        // survive the round trip.
        dest.writeString(cardId);
        dest.writeString(name);
        dest.writeString(orgName);
    }

    /**
     * Reads the three strings in the same order writeToParcel wrote them.
     */
    public CardVo(Parcel in) {
        cardId = in.readString();
        name = in.readString();
        orgName = in.readString();
    }

    /**
     * Required by Parcelable; it delegates to the parcel constructor.
     */
    public static final Parcelable.Creator<CardVo> CREATOR = new Parcelable.Creator<CardVo>() {
        @Override
        public CardVo createFromParcel(Parcel in) {
            return new CardVo(in);
        }
        @Override
        public CardVo[] newArray(int size) {
            return new CardVo[size];
        }
    };
}
