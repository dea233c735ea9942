/*
 * Wraps an approval payload around the base message. Whether the message is loaded from the group
 * or the single table, from the network or from a parcel, its JSON extra text is parsed into
 * approveVo, and getExtraData turns that object back into JSON. Each loader runs the base setter
 * first and then parses the extra, so the payload is added on top of whatever the base class
 * filled in.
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
public class ApproveMessageVo extends MessageVo {

    /**
     * Stays null until a non-empty extra is parsed or a parcel carries the presence flag. While it
     * is null, getExtraData returns the base class's extra data.
     */
    public ApproveVo approveVo;

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        super.setGroupFromDb(groupMessage);
        // groupMessage must not be null, because getExtra is called on it right after the base
        // setter.
        handleExtra(groupMessage.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        handleExtra(singleMessage.getExtra());
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (approveVo != null) {
            // The JSON comes from the parsed object, not from the raw extra string, so any change
            // made to approveVo after loading is included.
            return Jsons.toJson(approveVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message != null && message.getExtdata() != null) {
            // The raw bytes are decoded with the platform default charset before they are parsed.
            handleExtra(new String(message.getExtdata()));
        }
    }

    public void handleExtra(String extra) {
        // A null or empty extra leaves approveVo as it was, so a payload from an earlier load is
        // not cleared.
        if (!TextUtils.isEmpty(extra)) {
            approveVo = CommonUtils.parseJson(extra, ApproveVo.class);
        }
    }

    public ApproveMessageVo(Parcel in) {
        super(in);
        // The presence byte comes right after the base fields, as writeToParcel puts it. Reading
        // it at any other point would shift every value after it.
        if (in.readByte() != 0) {
            approveVo = new ApproveVo(in);
        }
    }

    public ApproveMessageVo() {
    }

    public static final Parcelable.Creator<ApproveMessageVo> CREATOR = new Parcelable.Creator<ApproveMessageVo>() {
        @Override
        public ApproveMessageVo createFromParcel(Parcel in) {
            return new ApproveMessageVo(in);
        }
        @Override
        public ApproveMessageVo[] newArray(int size) {
            return new ApproveMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // 1 means an ApproveVo follows and 0 means nothing follows; the parcel constructor checks
        // this same byte before reading one.
        dest.writeByte((byte) (approveVo != null ? 1 : 0));
        if (approveVo != null) {
            approveVo.writeToParcel(dest, flags);
        }
    }
}
