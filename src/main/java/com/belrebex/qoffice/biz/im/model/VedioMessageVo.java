/*
 * Attaches a VedioVo to a message by parsing it from the JSON extra of a stored group or single
 * row, or from the extdata bytes of a network ImMessage. getExtraData turns it back into JSON and
 * lets its flag choose the serializer. The Parcelable code writes the VedioVo after the base
 * fields with a one-byte presence marker, which the Parcel constructor reads back in the same
 * order.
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

public class VedioMessageVo extends MessageVo {

    public VedioVo vedioVo;

    public VedioMessageVo() {
    }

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
    public String getExtraData(boolean expose) {
        if (vedioVo !=null){
            if (expose) {
                return CommonUtils.toJsonExpose(vedioVo);
            }
            return Jsons.toJson(vedioVo);
        }
        return super.getExtraData(expose);
    }

    @Override
    public void setFromNet(ImMessage imMessage) {
        super.setFromNet(imMessage);
        if (imMessage !=null && imMessage.getExtdata() !=null){
            handleExtra(new String(imMessage.getExtdata()));
        }
    }

    @Override
    public void handleExtra(String extraData) {
        // Null or empty data keeps any vedioVo already held.
        if (!TextUtils.isEmpty(extraData)) {
            vedioVo = CommonUtils.parseJson(extraData,VedioVo.class);
        }
    }

    public VedioMessageVo(Parcel in) {
        super(in);
        // A leading flag byte tells whether a VedioVo was written.
        if (in.readByte() != 0) {
            vedioVo = new VedioVo(in);
        }
    }

    public static final Parcelable.Creator<VedioMessageVo> CREATOR = new Parcelable.Creator<VedioMessageVo>() {
        @Override
        public VedioMessageVo createFromParcel(Parcel in) {
            return new VedioMessageVo(in);
        }

        @Override
        public VedioMessageVo[] newArray(int size) {
            return new VedioMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first to match the constructor, which reads them through
        // super(in) before the flag.
        super.writeToParcel(dest, flags);
        // A flag byte records whether a VedioVo follows, so the reader knows whether to read one.
        dest.writeByte((byte) (vedioVo != null ? 1 : 0));
        if (vedioVo != null) {
            vedioVo.writeToParcel(dest, flags);
        }
    }

}
