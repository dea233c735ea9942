/*
 * Describes one picture or video in the selector. Two items are equal when their file paths are
 * equal, compareTo orders them newest first, and Parcel carries them between components.
 */
package com.belrebex.qoffice.biz.selector.support;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiItem implements Parcelable, Comparable<MultiItem> {
    private long    imageId;
    private String  imagePath;
    private long    duration;
    private long    size;
    private long    createTime;
    public int      isSelect;
    public boolean  isGif;
    public boolean  isVedio;
    public boolean  isOrigin;
    public String   path;
    public int      width;
    public int      height;

    public static final Creator<MultiItem> CREATOR = new Creator<MultiItem>() {
        @Override
        public MultiItem createFromParcel(Parcel in) {
            return new MultiItem(in);
        }

        @Override
        public MultiItem[] newArray(int size) {
            return new MultiItem[size];
        }
    };

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int isSelect() {
        return isSelect;
    }

    public void setSelect(int select) {
        isSelect = select;
    }

    public MultiItem(){

    }

    public MultiItem(long imageId, String imagePath) {
        this.imageId = imageId;
        this.imagePath = imagePath;
    }

    public MultiItem(long imageId, String imagePath, long createTime, long size) {
        this.imageId = imageId;
        this.imagePath = imagePath;
        this.createTime = createTime;
        this.size = size;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so both methods must change
     * together. Only id, path, duration, size, creation time, selection and the video flag travel
     * this way, so isGif, isOrigin, path, width and height come back at their defaults.
     */
    protected MultiItem(Parcel in) {
        imageId = in.readLong();
        imagePath = in.readString();
        duration = in.readLong();
        size = in.readLong();
        createTime = in.readLong();
        isSelect = in.readInt();
        isVedio = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(imageId);
        dest.writeString(imagePath);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeLong(createTime);
        dest.writeInt(isSelect);
        dest.writeInt(isVedio ? 1 : 0);
    }

    @Override
    public int compareTo(MultiItem another) {
        if(imageId == 0){
            return another.imageId == 0 ? 0 : 1;
        } else if (another.imageId == 0){
            return -1;
        }
        if(createTime == 0){
            return another.createTime == 0 ? 0 : 1;
        } else if (another.createTime == 0){
            return -1;
        }
        if(createTime > another.createTime){
            return -1;
        }else if(createTime < another.createTime){
            return 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof MultiItem){
            MultiItem item = (MultiItem) o;
            // Matching image paths make two items equal; otherwise the check falls back to Object
            // identity.
            if(getImagePath().equals(item.getImagePath())){
                return true;
            }
        }
        return super.equals(o);
    }
}
