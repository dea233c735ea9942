/*
 * Holds an EncVo parsed from a message's JSON extra data. Each loader runs the base loader, then
 * parses the extra string straight into encVo. getExtraData writes it back as JSON, and parceling
 * appends an int presence marker and the EncVo after the base fields, in the order the constructor
 * reads them.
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

public class EncMessageVo extends MessageVo {
    public EncVo encVo;

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        super.setGroupFromDb(groupMessage);
        // A null or empty extra keeps any existing encVo; only a non-empty string replaces it with
        // the parse result.
        if (!TextUtils.isEmpty(groupMessage.getExtra())) {
            encVo = CommonUtils.parseJson(groupMessage.getExtra(), EncVo.class);
        }
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        if (!TextUtils.isEmpty(singleMessage.getExtra())) {
            encVo = CommonUtils.parseJson(singleMessage.getExtra(), EncVo.class);
        }
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (encVo != null) {
            return Jsons.toJson(encVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // Unlike the database loaders, this path has no emptiness test: an empty byte array
        // becomes an empty string that still reaches parseJson. The bytes are decoded with the
        // platform default charset.
        if (message.getExtdata() != null) {
            encVo = CommonUtils.parseJson(new String(message.getExtdata()), EncVo.class);
        }
    }

    public EncMessageVo(Parcel in) {
        super(in);
        // Reads an EncVo only when the writer marked one as present.
        encVo = in.readInt() != 0 ? new EncVo(in) : null;
    }

    public EncMessageVo() {
    }

    public static final Parcelable.Creator<EncMessageVo> CREATOR = new Parcelable.Creator<EncMessageVo>() {
        @Override
        public EncMessageVo createFromParcel(Parcel in) {
            return new EncMessageVo(in);
        }
        @Override
        public EncMessageVo[] newArray(int size) {
            return new EncMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A presence marker precedes encVo, which may be null.
        dest.writeInt(encVo != null ? 1 : 0);
        if (encVo != null) {
            encVo.writeToParcel(dest, flags);
        }
    }

}
