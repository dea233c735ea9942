/*
 * Wraps a BonusVo carried in a message's JSON extra data. Database rows and network messages are
 * loaded by the base class first and then parsed through handleExtra. getExtraData turns the bonus
 * back into JSON, and parceling writes an int flag and the bonus after the base fields.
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

public class BonusMessageVo extends MessageVo {
    public BonusVo bonus;

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        super.setGroupFromDb(groupMessage);
        if (!TextUtils.isEmpty(groupMessage.getExtra())) {
            handleExtra(groupMessage.getExtra());
        }
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        if (!TextUtils.isEmpty(singleMessage.getExtra())) {
            handleExtra(singleMessage.getExtra());
        }
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (bonus != null) {
            return Jsons.toJson(bonus);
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
     * Replaces bonus with the result of parseJson; a null or empty string changes nothing, so an
     * earlier bonus survives.
     */
    public void handleExtra(String extra){
        if (!TextUtils.isEmpty(extra)) {
            bonus = CommonUtils.parseJson(extra, BonusVo.class);
        }
    }

    public BonusMessageVo(Parcel in) {
        super(in);
        // A zero flag means the writer had a null bonus and wrote no BonusVo fields.
        if (in.readInt() != 0) {
            bonus = new BonusVo(in);
        }
    }

    public BonusMessageVo() {
    }

    public static final Parcelable.Creator<BonusMessageVo> CREATOR = new Parcelable.Creator<BonusMessageVo>() {
        @Override
        public BonusMessageVo createFromParcel(Parcel in) {
            return new BonusMessageVo(in);
        }
        @Override
        public BonusMessageVo[] newArray(int size) {
            return new BonusMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Skipped for a null bonus, which the constructor detects through the preceding flag.
        dest.writeInt(bonus != null ? 1 : 0);
        if (bonus != null) {
            bonus.writeToParcel(dest, flags);
        }
    }

}
