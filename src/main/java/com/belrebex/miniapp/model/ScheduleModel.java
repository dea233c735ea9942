/*
 * Carries a schedule, reminder or meeting created in the mini app back to a page, and is passed
 * between components as a Parcelable. Each field has a plain getter and setter. The Parcel
 * constructor and writeToParcel must handle the fields in the same order.
 */
package com.belrebex.miniapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小程序创建日程、提醒、会议后交回页面的结果
 */
public class ScheduleModel implements Parcelable {
    private long id;
    private String content;
    private int type;
    private long beginTime;

    public ScheduleModel() {
    }

    protected ScheduleModel(Parcel in) {
        // Reads in exactly the order writeToParcel writes them: long id, String content, int type,
        // long beginTime. A change to one side must be made in the other, or the later fields are
        // read from the wrong bytes.
        id = in.readLong();
        content = in.readString();
        type = in.readInt();
        beginTime = in.readLong();
    }

    public static final Creator<ScheduleModel> CREATOR = new Creator<ScheduleModel>() {
        @Override
        public ScheduleModel createFromParcel(Parcel in) {
            return new ScheduleModel(in);
        }

        @Override
        public ScheduleModel[] newArray(int size) {
            return new ScheduleModel[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeLong(beginTime);
    }
}
