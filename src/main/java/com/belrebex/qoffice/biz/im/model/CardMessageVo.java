/*
 * Attaches a CardVo parsed from a message's JSON extra data. The database loaders and setFromNet
 * first let the base class fill the message, then pass the extra string to handleExtra.
 * getExtraData turns the card back into JSON, and parceling writes a presence byte and the card
 * after the base fields.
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
     * A null or empty extra leaves cardVo as it was; otherwise it is replaced by the parse result.
     */
    public void handleExtra(String extra){
        if (!TextUtils.isEmpty(extra)) {
            cardVo = CommonUtils.parseJson(extra, CardVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // Network bytes are decoded with the platform default charset before parsing.
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    public CardMessageVo(Parcel in) {
        super(in);
        // A leading flag tells whether a card follows the base fields.
        cardVo = in.readByte() != 0 ? new CardVo(in) : null;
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
        // A flag precedes the card so that a missing card can be parceled too.
        dest.writeByte((byte) (cardVo != null ? 1 : 0));
        if (cardVo != null) {
            cardVo.writeToParcel(dest, flags);
        }
    }

}
