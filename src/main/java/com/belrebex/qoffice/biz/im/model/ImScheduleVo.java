/*
 * Holds a schedule or work item: identifying strings, a colour string, a time, an action, an audio
 * url with its duration, an int array and a list of content lines. It copies all eleven fields
 * through an Android parcel in a fixed order, with the array and the list written last and each
 * read back as a new object.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Schedule or work message payload.
 */
public class ImScheduleVo implements Parcelable {
    private String uid;
    private String bizName;
    private String name;
    private String title;
    private String color;
    /**
     * A long. Its unit is not stated anywhere in this class.
     */
    private long time;
    private String action;
    private String audioUrl;
    private int duration;
    /**
     * An int array, parcelled with its length; it may be null.
     */
    private int[] voice;
    /**
     * A list of strings, parcelled as a string list; it may be null.
     */
    private List<String> content;

    public ImScheduleVo() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int[] getVoice() {
        return voice;
    }

    /**
     * Stores the caller's array reference; later changes to that array show through getVoice.
     */
    public void setVoice(int[] voice) {
        this.voice = voice;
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
        dest.writeString(uid);
        dest.writeString(bizName);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(color);
        dest.writeLong(time);
        dest.writeString(action);
        dest.writeString(audioUrl);
        dest.writeInt(duration);
        // writeIntArray writes the length and then the ints; a null array is written as length -1.
        dest.writeIntArray(voice);
        // writeStringList writes a count and then each string; a null list is written as the count
        // -1.
        dest.writeStringList(content);
    }

    /**
     * Reads the values in the order writeToParcel writes them. createIntArray and
     * createStringArrayList return null when null was written, and new objects otherwise.
     */
    public ImScheduleVo(Parcel in) {
        uid = in.readString();
        bizName = in.readString();
        name = in.readString();
        title = in.readString();
        color = in.readString();
        time = in.readLong();
        action = in.readString();
        audioUrl = in.readString();
        duration = in.readInt();
        voice = in.createIntArray();
        // The list comes back as an ArrayList, whatever List type was set before parcelling.
        content = in.createStringArrayList();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the parcel constructor.
     */
    public static final Parcelable.Creator<ImScheduleVo> CREATOR = new Parcelable.Creator<ImScheduleVo>() {
        @Override
        public ImScheduleVo createFromParcel(Parcel in) {
            return new ImScheduleVo(in);
        }
        @Override
        public ImScheduleVo[] newArray(int size) {
            return new ImScheduleVo[size];
        }
    };
}
