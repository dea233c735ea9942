/*
 * Holds a custom smile picture: an optional icon id, a remote url, a local path, its size in width
 * and height, and a gif flag. It copies all six fields through an Android parcel. Only url, width,
 * height and gif carry @Expose, so the icon id and local path stay out of JSON under exposed-only
 * Gson.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * Custom smile payload: picture url or path, size and whether it is a gif.
 */
public class CustomSmileVo implements Parcelable {
    /**
     * A boxed Long, so it can be null. That is why the parcel uses writeValue and readValue here
     * rather than writeLong.
     */
    private Long iconId;
    @Expose
    private String url;
    /**
     * Not exposed; it is still parcelled, so it survives being passed between Android components.
     */
    private String path;
    @Expose
    private int width;
    @Expose
    private int height;
    @Expose
    private boolean gif;

    public CustomSmileVo() {
    }

    public Long getIconId() {
        return iconId;
    }

    public void setIconId(Long iconId) {
        this.iconId = iconId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isGif() {
        return gif;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before the value, so a null iconId is recorded as null rather
        // than as 0.
        dest.writeValue(iconId);
        dest.writeString(url);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        // The gif flag is written as 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (gif ? 1 : 0));
    }

    public CustomSmileVo(Parcel in) {
        // readValue returns null when null was written; otherwise it yields a Long, which the cast
        // keeps as a Long.
        iconId = (Long) in.readValue(Long.class.getClassLoader());
        url = in.readString();
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        gif = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CustomSmileVo> CREATOR = new Parcelable.Creator<CustomSmileVo>() {
        @Override
        public CustomSmileVo createFromParcel(Parcel in) {
            return new CustomSmileVo(in);
        }
        @Override
        public CustomSmileVo[] newArray(int size) {
            return new CustomSmileVo[size];
        }
    };
}
