/*
 * Holds a custom sticker whose description comes from the message's JSON extra data and whose URL
 * comes from the message's content. Loading from the database or network runs the base loader and
 * then handleExtra. The parcel constructor reads the base fields, a presence byte and the sticker,
 * and restores the URL the same way. getExtraData picks a different serializer when the message is
 * being forwarded.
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

public class CustomSmileMessageVo extends MessageVo {

    public CustomSmileVo customSmileVo;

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
        if (customSmileVo != null) {
            if (isForward) {
                return CommonUtils.toJsonExpose(customSmileVo);
            }
            return Jsons.toJson(customSmileVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message != null && message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    /**
     * The sticker's URL is copied from content at parse time, so content must already hold the
     * message's value; each loader here calls its super method before handleExtra. A null or empty
     * extra leaves customSmileVo unchanged.
     */
    public void handleExtra(String extra){
        if (!TextUtils.isEmpty(extra)) {
            customSmileVo = CommonUtils.parseJson(extra, CustomSmileVo.class);
            if (customSmileVo != null) {
                customSmileVo.setUrl(content);
            }
        }
    }

    public CustomSmileMessageVo(Parcel in) {
        super(in);
        // A zero marker means no sticker was written after the base fields.
        if (in.readByte() != 0) {
            customSmileVo = new CustomSmileVo(in);
            customSmileVo.setUrl(content);
        }
    }

    public CustomSmileMessageVo() {
    }

    public static final Parcelable.Creator<CustomSmileMessageVo> CREATOR = new Parcelable.Creator<CustomSmileMessageVo>() {
        @Override
        public CustomSmileMessageVo createFromParcel(Parcel in) {
            return new CustomSmileMessageVo(in);
        }
        @Override
        public CustomSmileMessageVo[] newArray(int size) {
            return new CustomSmileMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (customSmileVo != null ? 1 : 0));
        if (customSmileVo != null) {
            customSmileVo.writeToParcel(dest, flags);
        }
    }

}
