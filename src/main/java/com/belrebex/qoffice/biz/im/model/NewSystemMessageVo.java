/*
 * System notice message that parses the JSON extra of database rows and network messages into a
 * NewSystemVo. getExtraData serializes it with Jsons.toJson whatever isForward is, and falls back
 * to the base when it is null. In a Parcel the notice follows the base fields behind a one-byte
 * presence marker, so the constructor and writeToParcel must read and write in the same order and
 * width.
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

public class NewSystemMessageVo extends MessageVo {

    /**
     * Null until a non-empty extra parses or the parcel marker is set.
     */
    public NewSystemVo systemVo;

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
        if (systemVo != null) {
            // isForward is ignored; both storage and forwarding get this JSON.
            return Jsons.toJson(systemVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage netMessage) {
        super.setFromNet(netMessage);
        // Unlike some sibling classes, this checks netMessage for null before reading extdata.
        if (netMessage != null && netMessage.getExtdata() != null) {
            handleExtra(new String(netMessage.getExtdata()));
        }
    }

    @Override
    public void handleExtra(String extra) {
        // An empty or null extra keeps the current systemVo instead of clearing it.
        if (!TextUtils.isEmpty(extra)) {
            systemVo = CommonUtils.parseJson(extra, NewSystemVo.class);
        }
    }

    public static final Parcelable.Creator<NewSystemMessageVo> CREATOR = new Parcelable.Creator<NewSystemMessageVo>() {
        @Override
        public NewSystemMessageVo createFromParcel(Parcel source) {
            return new NewSystemMessageVo(source);
        }

        @Override
        public NewSystemMessageVo[] newArray(int size) {
            return new NewSystemMessageVo[size];
        }
    };

    public NewSystemMessageVo() {
        super();
    }

    public NewSystemMessageVo(Parcel in) {
        super(in);
        // The notice block is optional and is read only if its presence marker is set.
        if (in.readByte() != 0) {
            systemVo = new NewSystemVo(in);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A presence marker lets the reader detect a null systemVo.
        dest.writeByte((byte) (systemVo != null ? 1 : 0));
        if (systemVo != null) {
            systemVo.writeToParcel(dest, flags);
        }
    }
}
