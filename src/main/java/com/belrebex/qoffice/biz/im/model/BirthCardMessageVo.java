/*
 * Carries a birthday card as JSON extra data on a message. setGroupFromDb, setSingleFromDb and
 * setFromNet let the base class fill the message first, then pass the extra string to handleExtra,
 * which parses it into cardVo. getExtraData turns the card back into JSON, and the parcel methods
 * append a presence byte and the card after the base fields.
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

public class BirthCardMessageVo extends MessageVo {

    public BirthCardVo cardVo;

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

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // The raw bytes are decoded with the platform default charset before parsing.
        if (message != null && message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    /**
     * An empty or null extra leaves cardVo as it was rather than clearing it; otherwise cardVo
     * holds whatever parseJson returns.
     */
    public void handleExtra(String extra){
        if (!TextUtils.isEmpty(extra)) {
            cardVo = CommonUtils.parseJson(extra, BirthCardVo.class);
        }
    }

    public BirthCardMessageVo(Parcel in) {
        super(in);
        // A flag after the base fields tells whether a card follows.
        if (in.readByte() != 0) {
            cardVo = new BirthCardVo(in);
        }
    }

    public BirthCardMessageVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag written here matches the one read back in the parcel constructor.
        dest.writeByte((byte) (cardVo != null ? 1 : 0));
        if (cardVo != null) {
            cardVo.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<BirthCardMessageVo> CREATOR = new Parcelable.Creator<BirthCardMessageVo>() {
        @Override
        public BirthCardMessageVo createFromParcel(Parcel in) {
            return new BirthCardMessageVo(in);
        }
        @Override
        public BirthCardMessageVo[] newArray(int size) {
            return new BirthCardMessageVo[size];
        }
    };

}
