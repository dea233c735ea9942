/*
 * Carries a message's preview picture and video as remote urls and local paths, plus width,
 * height, size and duration. It moves through JSON and through Parcels. The Parcel layout is four
 * strings, two ints and two longs, in field order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * Video payload: preview picture and video, urls and paths, size and length in seconds.
 */
public class VedioVo implements Parcelable {
    @Expose
    private String pictureUrl;
    private String picturePath;
    @Expose
    private String vedioUrl;
    private String vedioPath;
    @Expose
    private int width;
    @Expose
    private int height;
    @Expose
    private long size;
    @Expose
    private long duration;

    public VedioVo() {
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public void setVedioUrl(String vedioUrl) {
        this.vedioUrl = vedioUrl;
    }

    public String getVedioPath() {
        return vedioPath;
    }

    public void setVedioPath(String vedioPath) {
        this.vedioPath = vedioPath;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pictureUrl);
        dest.writeString(picturePath);
        dest.writeString(vedioUrl);
        dest.writeString(vedioPath);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    /**
     * Reads the four strings, two ints and two longs in the order writeToParcel wrote them.
     * Changing the order in one method without the other shifts every later value.
     */
    public VedioVo(Parcel in) {
        pictureUrl = in.readString();
        picturePath = in.readString();
        vedioUrl = in.readString();
        vedioPath = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        duration = in.readLong();
    }

    public static final Parcelable.Creator<VedioVo> CREATOR = new Parcelable.Creator<VedioVo>() {
        @Override
        public VedioVo createFromParcel(Parcel in) {
            return new VedioVo(in);
        }
        @Override
        public VedioVo[] newArray(int size) {
            return new VedioVo[size];
        }
    };
}
