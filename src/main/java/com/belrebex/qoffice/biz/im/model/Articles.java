/*
 * Holds one article's title, picture url and link, and copies them through an Android parcel as
 * three strings in a fixed order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article of a multi image-text message.
 */
public class Articles implements Parcelable {
    private String title;
    private String picUrl;
    private String url;

    public Articles() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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
        // The order here must match the parcel constructor (title, picUrl, url); a null string is
        // written and read back as null.
        dest.writeString(title);
        dest.writeString(picUrl);
        dest.writeString(url);
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them.
     */
    public Articles(Parcel in) {
        title = in.readString();
        picUrl = in.readString();
        url = in.readString();
    }

    /**
     * Required by Parcelable; createFromParcel hands the parcel to the parcel constructor.
     */
    public static final Parcelable.Creator<Articles> CREATOR = new Parcelable.Creator<Articles>() {
        @Override
        public Articles createFromParcel(Parcel in) {
            return new Articles(in);
        }
        @Override
        public Articles[] newArray(int size) {
            return new Articles[size];
        }
    };
}
