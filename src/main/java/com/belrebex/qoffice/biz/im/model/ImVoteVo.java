/*
 * Holds the vote payload of a chat message (id, start time text, sender name and an optional
 * numeric timestamp) and flattens it for Android parcels as four fields in a fixed order. The
 * displayed time comes from the timestamp whenever it is nonzero, and from the stored text
 * otherwise.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrebex.component.util.time.TimeUtils;

public class ImVoteVo implements Parcelable {
    private String voteId;     //投票ID
    private String time;       //发起时间
    private String sendName;   //发起人
    /**
     * 0 means unset, in which case getTime falls back to the stored text.
     */
    private long timestamp = 0;
    public ImVoteVo(){}

    /**
     * Reads in the exact order writeToParcel writes: id, time text, sender, timestamp.
     */
    public ImVoteVo(Parcel in) {
        voteId = in.readString();
        time = in.readString();
        sendName = in.readString();
        timestamp = in.readLong();
    }

    public static final Creator<ImVoteVo> CREATOR = new Creator<ImVoteVo>() {
        @Override
        public ImVoteVo createFromParcel(Parcel in) {
            return new ImVoteVo(in);
        }

        @Override
        public ImVoteVo[] newArray(int size) {
            return new ImVoteVo[size];
        }
    };


    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    /**
     * A nonzero timestamp wins over the stored text, so setTime has no visible effect once
     * setTimestamp has been given a nonzero value.
     */
    public String getTime() {
        if(timestamp != 0){
            return TimeUtils.formatToMinute2(timestamp);
        }
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeString(voteId);
        dest.writeString(time);
        dest.writeString(sendName);
        dest.writeLong(timestamp);
    }

}
