/*
 * Wraps a personal-card chat message, keeping a PersonalCardVo in cardVo beside the base MessageVo
 * fields. A single-chat row, a group row or a network ImMessage is first loaded by the base class.
 * handleExtra then parses that source's extra JSON into cardVo. getExtraData turns cardVo back
 * into JSON. Parcelling appends a presence byte and the card after the base fields.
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

public class PersonalCardMessageVo extends MessageVo {

    public PersonalCardVo cardVo;

    public PersonalCardMessageVo() {}

    @Override public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    /**
     * isExpose reaches only the base class, when cardVo is null; a present card is always written
     * with Jsons.toJson.
     */
    @Override public String getExtraData(boolean isExpose) {
        if (cardVo != null) {
            return Jsons.toJson(cardVo);
        }
        return super.getExtraData(isExpose);
    }

    /**
     * A null or empty extra leaves cardVo as it was rather than clearing it; any other text
     * replaces it with CommonUtils.parseJson's result.
     */
    @Override public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            cardVo = CommonUtils.parseJson(extra, PersonalCardVo.class);
        }
    }

    @Override public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message.getExtdata() != null) {
            // The raw extdata bytes become a String in the platform default charset, UTF-8 on
            // Android, before parsing.
            handleExtra(new String(message.getExtdata()));
        }
    }


    /**
     * Reads in the same order writeToParcel wrote: base fields first, then the flag byte, then the
     * card when that byte is non-zero.
     */
    public PersonalCardMessageVo(Parcel in) {
        super(in);
        if (in.readByte() != 0) {
            cardVo = new PersonalCardVo(in);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A presence flag precedes the card, since a message built without extra has no cardVo.
        dest.writeByte((byte) (cardVo != null ? 1 : 0));
        if (cardVo != null) {
            cardVo.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<PersonalCardMessageVo> CREATOR =
            new Parcelable.Creator<PersonalCardMessageVo>() {
                @Override
                public PersonalCardMessageVo createFromParcel(Parcel in) {
                    return new PersonalCardMessageVo(in);
                }

                @Override
                public PersonalCardMessageVo[] newArray(int size) {
                    return new PersonalCardMessageVo[size];
                }
            };
}
