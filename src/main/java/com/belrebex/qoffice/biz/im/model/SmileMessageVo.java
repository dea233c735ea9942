/*
 * Holds the parsed SmileVo for a sticker message beside the base MessageVo fields. Database rows
 * and network messages are loaded by the base class first. handleExtra then parses their extra
 * JSON and switches the sticker's isAnimate off. getExtraData writes smileVo back as JSON.
 * Parcelling places a byte flag and the sticker after the base fields.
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
 * 表情
 */
public class SmileMessageVo extends MessageVo {

    public SmileVo smileVo;

    public SmileMessageVo() {}

    /**
     * The base row fields are read before handleExtra parses that same row's extra.
     */
    @Override public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    /**
     * isExpose reaches only the base class; a set sticker is always serialized with Jsons.toJson.
     */
    @Override public String getExtraData(boolean isExpose) {
        if (smileVo != null) {
            return Jsons.toJson(smileVo);
        }
        return super.getExtraData(isExpose);
    }

    @Override public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // Null extdata leaves smileVo unchanged.
        if (message != null && message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    /**
     * isAnimate is forced to false after each successful parse, whatever the JSON held, so a
     * sticker loaded from a row or the network starts with it off. An empty extra keeps the
     * current smileVo.
     */
    @Override public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            smileVo = CommonUtils.parseJson(extra, SmileVo.class);
            if (smileVo != null) {
                smileVo.isAnimate = false;
            }
        }
    }

    /**
     * The sticker is optional; a leading flag signals that writeToParcel wrote one.
     */
    public SmileMessageVo(Parcel in) {
        super(in);
        // A presence flag precedes the sticker.
        if (in.readByte() != 0) {
            smileVo = new SmileVo(in);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Skipped for a null sticker, which the presence flag tells the reader.
        dest.writeByte((byte) (smileVo != null ? 1 : 0));
        if (smileVo != null) {
            smileVo.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<SmileMessageVo> CREATOR =
            new Parcelable.Creator<SmileMessageVo>() {
                @Override
                public SmileMessageVo createFromParcel(Parcel in) {
                    return new SmileMessageVo(in);
                }

                @Override
                public SmileMessageVo[] newArray(int size) {
                    return new SmileMessageVo[size];
                }
            };
}
