/*
 * Multi image-text message that parses the JSON extra of database rows and network messages into
 * imageTxtVo and writes it back with getExtraData, ignoring isForward. A Parcel carries the base
 * fields and then, behind a one-byte presence flag, the imageTxtVo block, so the Parcel
 * constructor and writeToParcel must keep that order.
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
 * 多图文消息
 */

public class MultiImageTxtMessage extends MessageVo {

    /**
     * Null until a non-empty extra parses or a flagged parcel block is read.
     */
    public MultiImageTxtVo imageTxtVo;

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
        if (imageTxtVo != null) {
            // The same JSON is returned whether or not the message is being forwarded.
            return Jsons.toJson(imageTxtVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void handleExtra(String extra) {
        // An empty extra leaves imageTxtVo as it was.
        if (!TextUtils.isEmpty(extra)) {
            imageTxtVo = CommonUtils.parseJson(extra, MultiImageTxtVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage netMessage) {
        super.setFromNet(netMessage);
        // Only extdata is null-checked, so netMessage must not be null.
        if (netMessage.getExtdata() != null) {
            handleExtra(new String(netMessage.getExtdata()));
        }
    }

    public static final Parcelable.Creator<MultiImageTxtMessage> CREATOR = new Parcelable.Creator<MultiImageTxtMessage>() {
        @Override
        public MultiImageTxtMessage createFromParcel(Parcel in) {
            return new MultiImageTxtMessage(in);
        }

        @Override
        public MultiImageTxtMessage[] newArray(int size) {
            return new MultiImageTxtMessage[size];
        }
    };

    public MultiImageTxtMessage() {
        super();
    }

    public MultiImageTxtMessage(Parcel in) {
        super(in);
        // The image-text block, when present, is read after the base fields.
        if (in.readByte() != 0) {
            this.imageTxtVo = new MultiImageTxtVo(in);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writing 0 for a null imageTxtVo lets the constructor skip the block; the flag width must
        // stay a byte to match its readByte.
        dest.writeByte((byte) (imageTxtVo != null ? 1 : 0));
        if (imageTxtVo != null) {
            imageTxtVo.writeToParcel(dest, flags);
        }
    }

}
