/*
 * Log chat message whose details are stored as JSON in the extra field. handleExtra parses
 * database rows and network messages into logVo, and getExtraData writes logVo back as JSON for
 * both storage and forwarding. The Parcel constructor and writeToParcel place logVo after the base
 * fields behind a one-byte presence flag, so both must keep the same order and the same flag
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

/**
 * Log消息类型
 */
public class LogMessageVo extends MessageVo {

    /**
     * Null until a non-empty extra is parsed or a flagged parcel block is read.
     */
    public LogVo logVo;

    @Override
    public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (logVo != null) {
            // isForward makes no difference here: the same Jsons output is returned in both cases.
            return Jsons.toJson(logVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage netMessage) {
        super.setFromNet(netMessage);
        if (netMessage != null && netMessage.getExtdata() != null) {
            handleExtra(new String(netMessage.getExtdata()));
        }
    }

    @Override
    public void handleExtra(String extra) {
        // An empty or null extra keeps the previous logVo instead of clearing it.
        if (!TextUtils.isEmpty(extra)) {
            logVo = CommonUtils.parseJson(extra, LogVo.class);
        }
    }

    public static final Parcelable.Creator<LogMessageVo> CREATOR = new Parcelable.Creator<LogMessageVo>() {
        @Override
        public LogMessageVo createFromParcel(Parcel source) {
            return new LogMessageVo(source);
        }

        @Override
        public LogMessageVo[] newArray(int size) {
            return new LogMessageVo[size];
        }
    };

    public LogMessageVo() {
        super();
    }

    public LogMessageVo(Parcel in) {
        super(in);
        // The log block is read only if its presence flag is set, mirroring the null check in writeToParcel.
        if (in.readByte() != 0) {
            logVo = new LogVo(in);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is a byte here, read back with readByte; changing the width on one side alone
        // would shift every later read.
        dest.writeByte((byte) (logVo != null ? 1 : 0));
        if (logVo != null) {
            logVo.writeToParcel(dest, flags);
        }
    }
}
