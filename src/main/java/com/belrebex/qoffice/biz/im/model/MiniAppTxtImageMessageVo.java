/*
 * Mini program image-text message that parses the JSON extra of database rows and network messages
 * into a MiniappTxtImageVo card. If the card's title is empty, the message content fills it in,
 * which is why each loader calls the base before handleExtra. getExtraData serializes the card
 * with CommonUtils.toJsonExpose when forwarding and with Jsons.toJson otherwise. A Parcel holds
 * the base fields followed by a one-byte flag and, when set, the card.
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
 * 小程序图文消息
 */
public class MiniAppTxtImageMessageVo extends MessageVo{

    /**
     * Holds a MiniappTxtImageVo, despite sharing its name with the field in MiniAppMessageVo; null
     * until an extra parses or a flagged parcel block is read.
     */
    public MiniappTxtImageVo miniAppVo;

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        // The base loads content first, because handleExtra may copy it into the card's title.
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
            miniAppVo = CommonUtils.parseJson(extra, MiniappTxtImageVo.class);
            // Example: with content "Team outing" and a parsed card whose title is empty, the
            // title becomes "Team outing"; a card that already has a title is left as it is.
            if (null != miniAppVo && TextUtils.isEmpty(miniAppVo.getTitle())) {
                miniAppVo.setTitle(content);
            }
        }
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (miniAppVo != null) {
            // With no card, the base class decides the extra data.
            return isForward ? CommonUtils.toJsonExpose(miniAppVo) : Jsons.toJson(miniAppVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage netMessage) {
        super.setFromNet(netMessage);
        // Only extdata is null-checked, so netMessage must not be null.
        if (netMessage.getExtdata() != null) {
            handleExtra(new String(netMessage.getExtdata()));
        }
    }

    public static final Parcelable.Creator<MiniAppTxtImageMessageVo> CREATOR = new Parcelable.Creator<MiniAppTxtImageMessageVo>() {
        @Override
        public MiniAppTxtImageMessageVo createFromParcel(Parcel in) {
            return new MiniAppTxtImageMessageVo(in);
        }

        @Override
        public MiniAppTxtImageMessageVo[] newArray(int size) {
            return new MiniAppTxtImageMessageVo[size];
        }
    };

    public MiniAppTxtImageMessageVo() {
        super();
    }

    public MiniAppTxtImageMessageVo(Parcel in) {
        super(in);
        // A presence flag follows the base fields; the card block is read only when it is set.
        this.miniAppVo = in.readByte() != 0 ? new MiniappTxtImageVo(in) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order must match the Parcel constructor: base fields first, then the flag and card.
        dest.writeByte((byte) (miniAppVo != null ? 1 : 0));
        if (miniAppVo != null) {
            miniAppVo.writeToParcel(dest, flags);
        }
    }
}
