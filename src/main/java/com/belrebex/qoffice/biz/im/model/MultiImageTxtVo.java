/*
 * Wraps a single list of Articles entries, parcels it with writeTypedList and restores it through
 * Articles.CREATOR in the Parcel constructor.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Multi image-text payload.
 */
public class MultiImageTxtVo implements Parcelable {
    private List<Articles> articles;

    public MultiImageTxtVo() {
    }

    public List<Articles> getArticles() {
        return articles;
    }

    public void setArticles(List<Articles> articles) {
        this.articles = articles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(articles);
    }

    public MultiImageTxtVo(Parcel in) {
        // The list is the only field, so the Parcel holds just its length and entries; a null list
        // written on the other side comes back as null, not as an empty list.
        articles = in.createTypedArrayList(Articles.CREATOR);
    }

    public static final Parcelable.Creator<MultiImageTxtVo> CREATOR = new Parcelable.Creator<MultiImageTxtVo>() {
        @Override
        public MultiImageTxtVo createFromParcel(Parcel in) {
            return new MultiImageTxtVo(in);
        }
        @Override
        public MultiImageTxtVo[] newArray(int size) {
            return new MultiImageTxtVo[size];
        }
    };
}
