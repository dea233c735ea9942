/*
 * Keeps an AppMsgVo payload beside the base message fields and fills it from the extra string of a
 * database group row, a database single row or a network message, in each case after the base
 * class has set the common fields. getExtraData turns the payload back into JSON, so storing and
 * reloading keep it.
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
 * Message carrying its payload as JSON extra data; in a parcel the payload follows the base
 * fields only when present.
 */
public class AppMessageVo extends MessageVo {

    public AppMsgVo appMsgVo;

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
        if (appMsgVo != null) {
            return Jsons.toJson(appMsgVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // Extdata bytes are decoded with the platform default charset; a null message or null
        // extdata leaves appMsgVo unchanged.
        if (message != null && message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    public void handleExtra(String extra) {
        // An empty or null extra keeps any payload already set.
        if (!TextUtils.isEmpty(extra)) {
            appMsgVo = CommonUtils.parseJson(extra, AppMsgVo.class);
        }
    }

    public AppMessageVo(Parcel in) {
        super(in);
        // After the base fields comes one byte: nonzero means AppMsgVo's sixteen values follow, in
        // the order its writeToParcel uses.
        if (in.readByte() != 0) {
            appMsgVo = new AppMsgVo(in);
        }
    }

    public AppMessageVo() {
    }

    public static final Parcelable.Creator<AppMessageVo> CREATOR = new Parcelable.Creator<AppMessageVo>() {
        @Override
        public AppMessageVo createFromParcel(Parcel in) {
            return new AppMessageVo(in);
        }
        @Override
        public AppMessageVo[] newArray(int size) {
            return new AppMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The byte is written even when there is no payload, so the reader always has exactly one
        // byte to test before deciding.
        dest.writeByte((byte) (appMsgVo != null ? 1 : 0));
        if (appMsgVo != null) {
            appMsgVo.writeToParcel(dest, flags);
        }
    }
}
