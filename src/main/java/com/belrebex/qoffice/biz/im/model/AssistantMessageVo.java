/*
 * Wraps a link or card payload around the base message. The JSON extra from the group table, the
 * single table or the network is parsed into assistantVo, and getExtraData serialises that object
 * back to JSON. A parcel holds the base fields, then a presence byte, then the payload if it is
 * present. Each loader calls the base setter before it parses the extra.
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
 * fields only when present.
 */
public class AssistantMessageVo extends MessageVo {

    /**
     * Null until a non-empty extra is parsed or a parcel sets the presence byte; while null,
     * getExtraData defers to the base class.
     */
    public AssistantVo assistantVo;

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        super.setGroupFromDb(groupMessage);
        // Runs after the base setter; groupMessage must be non-null, since getExtra is called on
        // it.
        handleExtra(groupMessage.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        handleExtra(singleMessage.getExtra());
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (assistantVo != null) {
            // Serialises the current object, so fields changed after parsing, such as state, are
            // included.
            return Jsons.toJson(assistantVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message != null && message.getExtdata() != null) {
            // The bytes are turned into text with the platform default charset; null extdata skips
            // parsing entirely.
            handleExtra(new String(message.getExtdata()));
        }
    }

    public void handleExtra(String extra) {
        // Null or empty text keeps the existing assistantVo rather than resetting it to null.
        if (!TextUtils.isEmpty(extra)) {
            assistantVo = CommonUtils.parseJson(extra, AssistantVo.class);
        }
    }

    public AssistantMessageVo(Parcel in) {
        super(in);
        // A non-zero byte means the AssistantVo fields follow; this must be read right after the
        // base fields, matching writeToParcel.
        if (in.readByte() != 0) {
            assistantVo = new AssistantVo(in);
        }
    }

    public AssistantMessageVo() {
    }

    public static final Parcelable.Creator<AssistantMessageVo> CREATOR = new Parcelable.Creator<AssistantMessageVo>() {
        @Override
        public AssistantMessageVo createFromParcel(Parcel in) {
            return new AssistantMessageVo(in);
        }
        @Override
        public AssistantMessageVo[] newArray(int size) {
            return new AssistantMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes 1 or 0 before the payload so that a null assistantVo round-trips as null.
        dest.writeByte((byte) (assistantVo != null ? 1 : 0));
        if (assistantVo != null) {
            assistantVo.writeToParcel(dest, flags);
        }
    }
}
