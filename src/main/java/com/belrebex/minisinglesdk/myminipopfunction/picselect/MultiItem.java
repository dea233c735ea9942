/*
 * Describes one image or video found on the device, or the id-0 camera placeholder, with its media
 * id, file path, size, capture time, duration and selection flags. It can travel through a Parcel
 * and treats two items with the same path as equal. Its ordering puts the newest items first and
 * items with id 0 or no date last. MultiManager creates and caches these, and GalleryPickerAdapter
 * reads them to draw grid cells.
 */
package com.belrebex.minisinglesdk.myminipopfunction.picselect;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiItem implements Parcelable, Comparable<MultiItem> {

    private long imageId;

    private String imagePath;

    private long duration;

    private long size;

    private long createTime;

    /**
     * Selection state as an int; the adapter treats 1 as selected and any other value as not
     * selected.
     */
    public int isSelect;

    public boolean isVedio;

    /**
     * 是否选中原图
     */
    public boolean isOrigin;

    /**
     * isGif, isOrigin, path, width and height are not written to the Parcel, so an item rebuilt
     * from one has them false, null or 0.
     */
    public boolean isGif;

    public String path;

    public int width;

    public int height;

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
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected MultiItem(Parcel in) {
        imageId = in.readLong();
        imagePath = in.readString();
        duration = in.readLong();
        size = in.readLong();
        createTime = in.readLong();
        isSelect = in.readInt();
        // The boolean travels as an int, with 1 meaning true.
        isVedio = in.readInt() == 1?true:false;
    }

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
        dest.writeInt(isVedio?1:0);
    }


    @Override
    public int compareTo(MultiItem o) {
        // Items with id 0, such as the camera entry, sort after everything; when both ids are 0
        // the two items compare as equal.
        if (imageId == 0) {
            return o.imageId == 0 ? 0 : 1;
        } else if (o.imageId == 0) {
            return -1;
        }

        // Once both ids are non-zero, items without a capture time also sort last.
        if (createTime == 0) {
            return o.createTime == 0 ? 0 : 1;
        } else if (o.createTime == 0) {
            return -1;
        }

        // Later capture time sorts first: createTime 200 against 100 gives -1, so the 200 item
        // comes before the 100 item.
        if (createTime > o.createTime) {
            return -1;
        }

        if (createTime < o.createTime) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by image path alone, so a cached item and a fresh one for the same file
        // match; other cases fall back to identity.
        if(o instanceof  MultiItem){
            MultiItem ml =(MultiItem) o;
            if(imagePath.equals(ml.getImagePath())){
                return true;
            }
        }
        return super.equals(o);
    }
}
