/*
 * Mail chat message that carries a MailVo parsed from the JSON extra field of database rows and
 * network messages. getExtraData serializes it back the same way whatever isForward is, and defers
 * to the base when it is null. In a Parcel the MailVo block follows the base fields behind an int
 * marker, which is 1 when the block is present and 0 when it is absent.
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

public class MailMessageVo extends MessageVo {

    /**
     * Null until an extra has been parsed or the parcel marker reads 1.
     */
    public MailVo mMailVo;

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
        if (mMailVo != null) {
            // Forwarding and storage get identical JSON.
            return Jsons.toJson(mMailVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            // An empty extra keeps the current mMailVo; otherwise the field is replaced by
            // whatever parseJson returns.
            mMailVo = CommonUtils.parseJson(extra, MailVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage netMessage) {
        super.setFromNet(netMessage);
        // Only extdata is null-checked, so netMessage itself must be non-null when this is called.
        if (netMessage.getExtdata() != null) {
            handleExtra(new String(netMessage.getExtdata()));
        }
    }

    public static final Parcelable.Creator<MailMessageVo> CREATOR = new Parcelable.Creator<MailMessageVo>() {
        @Override
        public MailMessageVo createFromParcel(Parcel source) {
            return new MailMessageVo(source);
        }

        @Override
        public MailMessageVo[] newArray(int size) {
            return new MailMessageVo[size];
        }
    };

    public MailMessageVo() {
        super();
    }

    public MailMessageVo(Parcel in) {
        super(in);
        // The mail block is read only if its presence marker is set, as writeToParcel writes it.
        if (in.readInt() == 1) {
            mMailVo = new MailVo(in);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The mail block is written directly after the base fields, preceded by a presence marker.
        dest.writeInt(mMailVo != null ? 1 : 0);
        if (mMailVo != null) {
            mMailVo.writeToParcel(dest, flags);
        }
    }
}
