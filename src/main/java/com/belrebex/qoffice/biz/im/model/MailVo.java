/*
 * Carries a mail notice with sender, body text, send time and a link, and round-trips those four
 * fields through an Android Parcel using matching write and read sequences.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mail notice payload.
 */
public class MailVo implements Parcelable {
    private String sender;
    private String content;
    private long sendTime;
    private String url;

    public MailVo() {
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sender);
        dest.writeString(content);
        // sendTime sits between the string fields, so the constructor must read it with readLong
        // at the same third position.
        dest.writeLong(sendTime);
        dest.writeString(url);
    }

    /**
     * Rebuilds the object from a Parcel in write order; null strings written by writeToParcel come
     * back as null, so any text getter may return null.
     */
    public MailVo(Parcel in) {
        sender = in.readString();
        content = in.readString();
        sendTime = in.readLong();
        url = in.readString();
    }

    public static final Parcelable.Creator<MailVo> CREATOR = new Parcelable.Creator<MailVo>() {
        @Override
        public MailVo createFromParcel(Parcel in) {
            return new MailVo(in);
        }
        @Override
        public MailVo[] newArray(int size) {
            return new MailVo[size];
        }
    };
}
