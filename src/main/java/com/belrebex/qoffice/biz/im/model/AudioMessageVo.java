/*
 * Wraps a voice clip around the base message. Its JSON extra from either database table or from
 * the network becomes an AudioVo, and getExtraData serialises it back. Messages that arrive from
 * the network are reset to unplayed with no local path after parsing. In a parcel, the base fields
 * come first, then a presence byte, then the clip.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.msgstruct.ImMessage;

/**
 * Message carrying its payload as JSON extra data; in a parcel the payload follows the base
 * fields behind a presence flag.
 */
public class AudioMessageVo extends MessageVo {

    /**
     * Stays null until a non-empty extra is parsed or a parcel flags the clip as present; while
     * null, getExtraData uses the base class's value.
     */
    public AudioVo audio;

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        super.setGroupFromDb(groupMessage);
        // groupMessage is dereferenced after the base setter, so it must not be null.
        handleExtra(groupMessage.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        handleExtra(singleMessage.getExtra());
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (audio != null) {
            // Returns the JSON of the current object, so a read flag or path set locally is
            // included if the serializer writes those fields.
            return Jsons.toJson(audio);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message != null && message.getExtdata() != null) {
            // Decodes the bytes with the platform default charset.
            handleExtra(new String(message.getExtdata()));
        }
        // the sender's own state (played, its file on their phone) does not travel: it arrives unplayed
        if (audio != null) {
            // Runs after parsing, so any read flag or path in the incoming JSON is overwritten.
            // When extdata is null, a clip kept from an earlier load is reset in the same way.
            audio.setRead(false);
            audio.setPath(null);
        }
    }

    public void handleExtra(String extra) {
        // Null or empty text leaves audio unchanged.
        if (!TextUtils.isEmpty(extra)) {
            audio = CommonUtils.parseJson(extra, AudioVo.class);
        }
    }

    public AudioMessageVo(Parcel in) {
        super(in);
        // This byte sits right after the base fields; a non-zero value means the AudioVo fields
        // follow.
        if (in.readByte() != 0) {
            audio = new AudioVo(in);
        }
    }

    public AudioMessageVo() {
    }

    public static final Parcelable.Creator<AudioMessageVo> CREATOR = new Parcelable.Creator<AudioMessageVo>() {
        @Override
        public AudioMessageVo createFromParcel(Parcel in) {
            return new AudioMessageVo(in);
        }
        @Override
        public AudioMessageVo[] newArray(int size) {
            return new AudioMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The presence byte lets the parcel constructor tell a null clip from one that has fields.
        dest.writeByte((byte) (audio != null ? 1 : 0));
        if (audio != null) {
            audio.writeToParcel(dest, flags);
        }
    }
}
