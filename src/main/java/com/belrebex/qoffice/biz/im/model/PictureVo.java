/*
 * Describes a picture message: a remote url, a local path and an original-file path, pixel width
 * and height, a long size, and two boolean flags, isGif and isOrigin. The url, dimensions, size
 * and both flags are marked @Expose, but path and originPath are not. A Gson instance that
 * excludes unannotated fields therefore leaves the two paths out of JSON, while the Parcel form
 * still carries all eight fields.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * Picture payload: url, local and original paths, size and flags.
 */
public class PictureVo implements Parcelable {
    @Expose
    private String url;
    private String path;
    private String originPath;
    @Expose
    private int width;
    @Expose
    private int height;
    @Expose
    private long size;
    @Expose
    private boolean isGif;
    @Expose
    private boolean isOrigin;

    public PictureVo() {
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

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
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

    public boolean isGif() {
        return isGif;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }

    public boolean isOrigin() {
        return isOrigin;
    }

    public void setIsOrigin(boolean isOrigin) {
        this.isOrigin = isOrigin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(path);
        dest.writeString(originPath);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        // Each flag is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // the two bytes back in the same order.
        dest.writeByte((byte) (isGif ? 1 : 0));
        dest.writeByte((byte) (isOrigin ? 1 : 0));
    }

    public PictureVo(Parcel in) {
        url = in.readString();
        path = in.readString();
        originPath = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        // Any nonzero byte reads as true, so only 0 maps to false.
        isGif = in.readByte() != 0;
        isOrigin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PictureVo> CREATOR = new Parcelable.Creator<PictureVo>() {
        @Override
        public PictureVo createFromParcel(Parcel in) {
            return new PictureVo(in);
        }
        @Override
        public PictureVo[] newArray(int size) {
            return new PictureVo[size];
        }
    };
}
