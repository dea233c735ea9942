/*
 * Holds a voice clip's data (local path, remote url, length, played flag, recognised text and a
 * progress flag) and copies all six fields through an Android parcel, with booleans stored as
 * single bytes. Only url and duration carry @Expose, so a Gson instance limited to exposed fields
 * sends just those two.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * Voice message payload: local path, uploaded url, length in seconds and the recognised text.
 */
public class AudioVo implements Parcelable {
    /**
     * Not exposed; AudioMessageVo sets it to null when the message comes from the network.
     */
    private String path;
    @Expose
    private String url;
    @Expose
    private int duration;
    /**
     * Not exposed; AudioMessageVo sets it to false for messages received from the network.
     */
    private boolean read;
    /**
     * Public and not exposed; it is parcelled but, under exposed-only Gson, left out of the JSON.
     */
    public String text;
    public boolean isProgress;

    public AudioVo() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(url);
        dest.writeInt(duration);
        // A boolean travels as one byte: 1 for true, 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeString(text);
        dest.writeByte((byte) (isProgress ? 1 : 0));
    }

    /**
     * Reads the fields in the order writeToParcel writes them: two strings, an int, a byte, a
     * string, a byte.
     */
    public AudioVo(Parcel in) {
        path = in.readString();
        url = in.readString();
        duration = in.readInt();
        read = in.readByte() != 0;
        text = in.readString();
        isProgress = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AudioVo> CREATOR = new Parcelable.Creator<AudioVo>() {
        @Override
        public AudioVo createFromParcel(Parcel in) {
            return new AudioVo(in);
        }
        @Override
        public AudioVo[] newArray(int size) {
            return new AudioVo[size];
        }
    };
}
