/*
 * Carries a work log message: business name, author name, title, colour, a long timestamp, an
 * action string and a list of content lines. Setters and getters share plain fields. writeToParcel
 * and the Parcel constructor move the same seven fields in one fixed sequence, and the Creator
 * hands that constructor to the framework.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Work log message payload.
 */
public class LogVo implements Parcelable {
    private String bizName;
    private String name;
    private String title;
    private String color;
    /**
     * Stored as a raw long with no unit fixed in this class; a freshly built instance holds 0.
     */
    private long time;
    private String action;
    private List<String> content;

    public LogVo() {
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bizName);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(color);
        dest.writeLong(time);
        dest.writeString(action);
        // writeStringList accepts a null list, and createStringArrayList then yields null rather
        // than an empty list, so readers of content must handle both cases.
        dest.writeStringList(content);
    }

    /**
     * Field order must match writeToParcel exactly; reading time before color, for instance, would
     * interpret string bytes as a long.
     */
    public LogVo(Parcel in) {
        bizName = in.readString();
        name = in.readString();
        title = in.readString();
        color = in.readString();
        time = in.readLong();
        action = in.readString();
        content = in.createStringArrayList();
    }

    public static final Parcelable.Creator<LogVo> CREATOR = new Parcelable.Creator<LogVo>() {
        @Override
        public LogVo createFromParcel(Parcel in) {
            return new LogVo(in);
        }
        @Override
        public LogVo[] newArray(int size) {
            return new LogVo[size];
        }
    };
}
