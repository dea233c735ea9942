/*
 * Mini program chat message whose card data is parsed from the JSON extra field into miniAppVo,
 * for database rows and network messages alike. When the parsed card has an empty title, the
 * message content becomes the title, so content must already be loaded when handleExtra runs.
 * getExtraData serializes the card with a different helper when forwarding. The Parcel form stores
 * the card after the base fields behind a one-byte flag.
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
 * 小程序消息
 */

public class MiniAppMessageVo extends MessageVo {
    /**
     * Null until a non-empty extra parses or a flagged parcel block is read.
     */
    public MiniAppVo miniAppVo;

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        // The base call precedes handleExtra so that the content it loads is available as the
        // fallback title.
        super.setGroupFromDb(groupMessage);
        handleExtra(groupMessage.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        handleExtra(singleMessage.getExtra());
    }

    @Override
    public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            miniAppVo = CommonUtils.parseJson(extra, MiniAppVo.class);
            // Example: a parsed card with an empty title and the content "Weekly report" ends up
            // titled "Weekly report"; a card that already has a title keeps it.
            if (null != miniAppVo && TextUtils.isEmpty(miniAppVo.getTitle())) {
                miniAppVo.setTitle(content);
            }
        }
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (miniAppVo != null) {
            // Forwarding goes through CommonUtils.toJsonExpose; every other call goes through
            // Jsons.toJson.
            return isForward ? CommonUtils.toJsonExpose(miniAppVo) : Jsons.toJson(miniAppVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage netMessage) {
        super.setFromNet(netMessage);
        // netMessage is dereferenced without a null check, so callers must pass a message.
        if (netMessage.getExtdata() != null) {
            handleExtra(new String(netMessage.getExtdata()));
        }
    }

    public static final Parcelable.Creator<MiniAppMessageVo> CREATOR = new Parcelable.Creator<MiniAppMessageVo>() {
        @Override
        public MiniAppMessageVo createFromParcel(Parcel in) {
            return new MiniAppMessageVo(in);
        }

        @Override
        public MiniAppMessageVo[] newArray(int size) {
            return new MiniAppMessageVo[size];
        }
    };

    public MiniAppMessageVo() {
        super();
    }

    public MiniAppMessageVo(Parcel in) {
        super(in);
        // After the base fields, a presence flag precedes the optional mini app block.
        this.miniAppVo = in.readByte() != 0 ? new MiniAppVo(in) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in the same position the Parcel constructor reads it from, after a presence flag.
        dest.writeByte(miniAppVo != null ? (byte) 1 : (byte) 0);
        if (miniAppVo != null) {
            miniAppVo.writeToParcel(dest, flags);
        }
    }
}
