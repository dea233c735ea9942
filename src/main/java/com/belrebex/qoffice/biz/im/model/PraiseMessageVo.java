/*
 * Carries a PraiseVo in mPraiseVo alongside the base MessageVo fields. Each source, whether a
 * single or group database row or a network ImMessage, is loaded by the base class first. Its
 * extra JSON then goes to handleExtra. getExtraData serializes mPraiseVo back to JSON when it is
 * set. Parcelling adds a presence byte and the PraiseVo after the base fields.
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
 * Description: 点赞
 */
public class PraiseMessageVo extends MessageVo {

    public PraiseVo mPraiseVo;

    public PraiseMessageVo() {}

    @Override public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    /**
     * A null or empty extra leaves mPraiseVo unchanged, so an earlier value survives; any other
     * text replaces it with the parse result.
     */
    @Override public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            mPraiseVo = CommonUtils.parseJson(extra, PraiseVo.class);
        }
    }

    /**
     * isExpose is passed on only to the base class; a present PraiseVo is always serialized with
     * Jsons.toJson.
     */
    @Override public String getExtraData(boolean isExpose) {
        if (mPraiseVo != null) {
            return Jsons.toJson(mPraiseVo);
        }
        return super.getExtraData(isExpose);
    }

    @Override public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    /**
     * The flag byte after the base fields chooses between reading a PraiseVo and null, mirroring
     * the order writeToParcel uses.
     */
    public PraiseMessageVo(Parcel in) {
        super(in);
        mPraiseVo = in.readByte() != 0 ? new PraiseVo(in) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A presence flag precedes mPraiseVo, which may be null.
        dest.writeByte((byte) (mPraiseVo != null ? 1 : 0));
        if (mPraiseVo != null) {
            mPraiseVo.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<PraiseMessageVo> CREATOR =
            new Parcelable.Creator<PraiseMessageVo>() {
                @Override
                public PraiseMessageVo createFromParcel(Parcel in) {
                    return new PraiseMessageVo(in);
                }

                @Override
                public PraiseMessageVo[] newArray(int size) {
                    return new PraiseMessageVo[size];
                }
            };
}
