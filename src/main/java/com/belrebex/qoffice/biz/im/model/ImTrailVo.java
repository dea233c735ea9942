/*
 * Holds a trail record: its id, start and end times, start and end addresses, distance and a close
 * type. It copies them through an Android parcel as three longs, two strings, a float and an int
 * in a fixed order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Trail record payload.
 */
public class ImTrailVo implements Parcelable {
    /**
     * A primitive long, so it defaults to 0 when never set.
     */
    private long recordId;
    private long startTime;
    private long endTime;
    private String startAddress;
    private String endAddress;
    /**
     * A float, so values keep only float precision in both memory and the parcel.
     */
    private float distance;
    /**
     * An int code; this class gives no meaning to its values.
     */
    private int closeType;

    public ImTrailVo() {
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor: recordId, startTime, endTime, startAddress,
        // endAddress, distance, closeType.
        dest.writeLong(recordId);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeFloat(distance);
        dest.writeInt(closeType);
    }

    /**
     * Reads the values in the written order. The first three are all longs, so swapping two of
     * those reads would mix up the times without raising any error.
     */
    public ImTrailVo(Parcel in) {
        recordId = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
        startAddress = in.readString();
        endAddress = in.readString();
        distance = in.readFloat();
        closeType = in.readInt();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the parcel constructor and newArray
     * allocates an empty array.
     */
    public static final Parcelable.Creator<ImTrailVo> CREATOR = new Parcelable.Creator<ImTrailVo>() {
        @Override
        public ImTrailVo createFromParcel(Parcel in) {
            return new ImTrailVo(in);
        }
        @Override
        public ImTrailVo[] newArray(int size) {
            return new ImTrailVo[size];
        }
    };
}
