/*
 * Holds a StepVo for a step message next to the base MessageVo fields. Single and group rows and
 * network messages go through the base class first, then handleExtra parses their extra JSON into
 * mStepVo. getExtraData serializes it back with CommonUtils.toJson rather than the Jsons helper.
 * In a parcel the step follows the base fields behind an int flag.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

/**
 * Description: 步骤
 */
public class StepMessageVo extends MessageVo {

    public StepVo mStepVo;

    public StepMessageVo() {}

    @Override public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    /**
     * isExpose is used only when mStepVo is null and the base class answers.
     */
    @Override public String getExtraData(boolean isExpose) {
        if (mStepVo != null) {
            return CommonUtils.toJson(mStepVo);
        }
        return super.getExtraData(isExpose);
    }

    /**
     * A null or empty extra leaves mStepVo unchanged; any other text replaces it with
     * CommonUtils.parseJson's result.
     */
    @Override public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            mStepVo = CommonUtils.parseJson(extra, StepVo.class);
        }
    }

    @Override public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // Extdata bytes decode in the platform default charset; a null array skips parsing
        // entirely.
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    /**
     * Reads a presence flag after the base fields, then the step when one was written.
     */
    public StepMessageVo(Parcel in) {
        super(in);
        mStepVo = in.readInt() != 0 ? new StepVo(in) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A flag records whether a step follows, since mStepVo may be null.
        dest.writeInt(mStepVo != null ? 1 : 0);
        if (mStepVo != null) {
            mStepVo.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<StepMessageVo> CREATOR =
            new Parcelable.Creator<StepMessageVo>() {
                @Override
                public StepMessageVo createFromParcel(Parcel in) {
                    return new StepMessageVo(in);
                }

                @Override
                public StepMessageVo[] newArray(int size) {
                    return new StepMessageVo[size];
                }
            };
}
