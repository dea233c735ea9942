/*
 * Carries an ImTrailVo alongside the base message fields. The trail is parsed from the JSON extra
 * of a stored group or single row, or from the raw extdata bytes of a network ImMessage.
 * getExtraData turns it back into JSON, and the Parcelable code appends it after the base fields
 * behind a presence byte. Each loader calls the superclass first and then handleExtra, so the base
 * fields are set before the trail is parsed.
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

public class TrailMessageVo extends MessageVo {

    public ImTrailVo mImTrailVo;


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
    public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            mImTrailVo = CommonUtils.parseJson(extra, ImTrailVo.class);
        }
    }

    @Override
    public String getExtraData(boolean save) {
        // With a trail present the save flag is not consulted; without one the base class decides
        // what to return.
        if (mImTrailVo != null) {
            return Jsons.toJson(mImTrailVo);
        }
        return super.getExtraData(save);
    }

    @Override
    public void setFromNet(ImMessage imMessage) {
        super.setFromNet(imMessage);
        if (imMessage.getExtdata() != null) {
            // The bytes are decoded with the platform default charset before parsing.
            handleExtra(new String(imMessage.getExtdata()));
        }
    }


    public TrailMessageVo(Parcel in) {
        super(in);
        // A leading flag tells whether an ImTrailVo follows the base fields.
        mImTrailVo = in.readByte() != 0 ? new ImTrailVo(in) : null;
    }

    /**
     * Android rebuilds parceled instances through this static CREATOR, which delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TrailMessageVo> CREATOR = new Parcelable.Creator<TrailMessageVo>() {
        @Override
        public TrailMessageVo createFromParcel(Parcel in) {
            return new TrailMessageVo(in);
        }

        @Override
        public TrailMessageVo[] newArray(int size) {
            return new TrailMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before it reads the
        // flag.
        super.writeToParcel(dest, flags);
        // A flag precedes the block so that a missing one can be parceled too.
        dest.writeByte((byte) (mImTrailVo != null ? 1 : 0));
        if (mImTrailVo != null) {
            mImTrailVo.writeToParcel(dest, flags);
        }
    }

    /**
     * Leaves mImTrailVo null until handleExtra or one of the loaders fills it.
     */
    public TrailMessageVo() {
    }
}
