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
 * Message carrying a contact card as JSON extra data; the card is always parceled after the base
 * fields.
 */
public class CardMessageVo extends MessageVo {

    public CardVo cardVo;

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
        if (cardVo != null) {
            return Jsons.toJson(cardVo);
        }
        return super.getExtraData(isForward);
    }

    /**
     * Empty or null extra keeps the current card.
     */
    public void handleExtra(String extra){
        if (!TextUtils.isEmpty(extra)) {
            cardVo = CommonUtils.parseJson(extra, CardVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // Unlike the other message types here, message itself is not checked for null before
        // reading extdata.
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    public CardMessageVo(Parcel in) {
        super(in);
        // Reads a card unconditionally, so every writer must have written one.
        cardVo = new CardVo(in);
    }

    public CardMessageVo() {
    }

    public static final Parcelable.Creator<CardMessageVo> CREATOR = new Parcelable.Creator<CardMessageVo>() {
        @Override
        public CardMessageVo createFromParcel(Parcel in) {
            return new CardMessageVo(in);
        }
        @Override
        public CardMessageVo[] newArray(int size) {
            return new CardMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Requires cardVo to be non-null; the reader always expects a card after the base fields.
        cardVo.writeToParcel(dest, flags);
    }

}
