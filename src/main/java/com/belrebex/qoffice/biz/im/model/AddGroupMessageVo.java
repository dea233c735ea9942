/*
 * Restores its AddGroupVo invitation from the extra string whichever way the message arrives, a
 * database group row, a database single row or a network message, each time after the base class
 * has filled the common fields. getExtraData writes that same object back as JSON, so a message
 * stored and reloaded keeps its invitation.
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
 * Message carrying its payload as JSON extra data; in a parcel a presence flag follows the base
 * fields and the payload follows it only when present.
 */
public class AddGroupMessageVo extends MessageVo {

    public AddGroupVo addGroupVo;

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        super.setGroupFromDb(groupMessage);
        handleExtra(groupMessage.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        handleExtra(singleMessage.getExtra());
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (addGroupVo != null) {
            return Jsons.toJson(addGroupVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // The extdata bytes are decoded with the platform default charset; a null message or null
        // extdata leaves addGroupVo as it was.
        if (message != null && message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    public void handleExtra(String extra) {
        // An empty or null extra keeps any earlier addGroupVo rather than clearing it.
        if (!TextUtils.isEmpty(extra)) {
            addGroupVo = CommonUtils.parseJson(extra, AddGroupVo.class);
        }
    }

    public AddGroupMessageVo(Parcel in) {
        super(in);
        // Reads in the order writeToParcel writes: base fields, the presence byte, then
        // AddGroupVo's own fields.
        if (in.readByte() != 0) {
            addGroupVo = new AddGroupVo(in);
        }
    }

    public AddGroupMessageVo() {
    }

    public static final Parcelable.Creator<AddGroupMessageVo> CREATOR = new Parcelable.Creator<AddGroupMessageVo>() {
        @Override
        public AddGroupMessageVo createFromParcel(Parcel in) {
            return new AddGroupMessageVo(in);
        }
        @Override
        public AddGroupMessageVo[] newArray(int size) {
            return new AddGroupMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag byte is written even without an invitation, so the reader always has one byte
        // to test.
        dest.writeByte((byte) (addGroupVo != null ? 1 : 0));
        if (addGroupVo != null) {
            addGroupVo.writeToParcel(dest, flags);
        }
    }
}
