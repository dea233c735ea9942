/*
 * Groups a chat's picture messages under one time title and passes the group through Parcels. The
 * list is written with writeTypedList, and every element is read back through MessageVo.CREATOR. A
 * null list comes back as null and an empty one as an empty list.
 */
package com.belrebex.qoffice.biz.im.vo;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import com.belrebex.qoffice.biz.im.model.MessageVo;

/**
 * Pictures of a chat grouped under one time title.
 */
public class PictureManagerVo implements Parcelable {
    /**
     * The title is kept as text, not as a timestamp.
     */
    private String time;
    private List<MessageVo> messageVoList;

    public PictureManagerVo() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<MessageVo> getMessageVoList() {
        return messageVoList;
    }

    public void setMessageVoList(List<MessageVo> messageVoList) {
        this.messageVoList = messageVoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeTypedList(messageVoList);
    }

    public PictureManagerVo(Parcel in) {
        time = in.readString();
        // Must come after the time string, because writeToParcel writes the title before the list.
        messageVoList = in.createTypedArrayList(MessageVo.CREATOR);
    }

    public static final Parcelable.Creator<PictureManagerVo> CREATOR = new Parcelable.Creator<PictureManagerVo>() {
        @Override
        public PictureManagerVo createFromParcel(Parcel in) {
            return new PictureManagerVo(in);
        }
        @Override
        public PictureManagerVo[] newArray(int size) {
            return new PictureManagerVo[size];
        }
    };
}
