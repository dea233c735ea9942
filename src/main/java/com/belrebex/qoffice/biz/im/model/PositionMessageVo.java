/*
 * Wraps a location chat message, holding the parsed PositionVo beside the base MessageVo fields.
 * Database rows and network messages pass through the base setter first and then through
 * handleExtra. handleExtra parses the extra JSON and copies the message's content into the
 * position's URL. getExtraData turns the position back into JSON. The URL travels in content
 * rather than inside the position, so handleExtra and the parcel constructor both restore it from
 * content.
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

public class PositionMessageVo extends MessageVo {

    public PositionVo positionVo;

    public PositionMessageVo() {}

    /**
     * Base fields are set before handleExtra runs, and handleExtra reads content from them.
     */
    @Override public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    /**
     * With isExpose true the position goes through CommonUtils.toJsonExpose, otherwise through
     * Jsons.toJson; a null position defers to the base class.
     */
    @Override public String getExtraData(boolean isExpose) {
        if (positionVo != null) {
            if (isExpose) {
                return CommonUtils.toJsonExpose(positionVo);
            } else {
                return Jsons.toJson(positionVo);
            }
        }
        return super.getExtraData(isExpose);
    }

    @Override public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // super.setFromNet has already run, so handleExtra copies into the URL whatever content
        // that call left.
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    /**
     * An empty or null extra keeps the current positionVo; a null parse result skips setUrl.
     */
    @Override public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            positionVo = CommonUtils.parseJson(extra, PositionVo.class);
            if (positionVo != null) {
                positionVo.setUrl(content);
            }
        }
    }


    /**
     * A flag after the base fields tells whether a position follows; the URL is not parcelled but
     * restored from content.
     */
    public PositionMessageVo(Parcel in) {
        super(in);
        if (in.readByte() != 0) {
            positionVo = new PositionVo(in);
            positionVo.setUrl(content);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A flag records whether a position follows, so both sides agree when it is null.
        dest.writeByte((byte) (positionVo != null ? 1 : 0));
        if (positionVo != null) {
            positionVo.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<PositionMessageVo> CREATOR =
            new Parcelable.Creator<PositionMessageVo>() {
                @Override
                public PositionMessageVo createFromParcel(Parcel in) {
                    return new PositionMessageVo(in);
                }

                @Override
                public PositionMessageVo[] newArray(int size) {
                    return new PositionMessageVo[size];
                }
            };
}
