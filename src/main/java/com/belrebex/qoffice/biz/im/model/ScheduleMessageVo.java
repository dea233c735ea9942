/*
 * Wraps a schedule chat message, keeping an ImScheduleVo in scheduleVo next to the base MessageVo
 * fields. Rows from the single and group tables and messages from the network are first loaded by
 * the base class. Their extra JSON is then parsed by handleExtra. getExtraData writes scheduleVo
 * back as JSON. In a parcel the schedule follows the base fields behind an int presence marker
 * rather than a byte, so reader and writer must keep the same width.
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
 * Description: 日程安排
 */
public class ScheduleMessageVo extends MessageVo {

    public ImScheduleVo scheduleVo;

    public ScheduleMessageVo() {}

    @Override public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    /**
     * A present schedule is always written with Jsons.toJson whatever isExpose says; isExpose
     * reaches only the base class.
     */
    @Override public String getExtraData(boolean isExpose) {
        if (scheduleVo != null) {
            return Jsons.toJson(scheduleVo);
        }
        return super.getExtraData(isExpose);
    }

    @Override public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // Extdata bytes decode in the platform default charset before parsing; null extdata leaves
        // scheduleVo unchanged.
        if (message != null && message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    /**
     * A null or empty extra does not clear scheduleVo; any other text replaces it with
     * CommonUtils.parseJson's result.
     */
    @Override public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            scheduleVo = CommonUtils.parseJson(extra, ImScheduleVo.class);
        }
    }

    /**
     * Reads the schedule only when the presence marker is set, matching the optional write below.
     */
    public ScheduleMessageVo(Parcel in) {
        super(in);
        // A marker precedes the optional schedule so that following data is not misread.
        if (in.readInt() != 0) {
            scheduleVo = new ImScheduleVo(in);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes a presence marker, then the schedule only when it is non-null.
        dest.writeInt(scheduleVo != null ? 1 : 0);
        if (scheduleVo != null) {
            scheduleVo.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<ScheduleMessageVo> CREATOR =
            new Parcelable.Creator<ScheduleMessageVo>() {
                @Override
                public ScheduleMessageVo createFromParcel(Parcel in) {
                    return new ScheduleMessageVo(in);
                }

                @Override
                public ScheduleMessageVo[] newArray(int size) {
                    return new ScheduleMessageVo[size];
                }
            };
}
