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
 * Message whose extra payload is an ImVoteVo stored as JSON and, when present, appended to the
 * parcel.
 */
public class VoteMessageVo extends MessageVo {

    public ImVoteVo imVoteVo;

    public VoteMessageVo() {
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
    public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            imVoteVo = CommonUtils.parseJson(extra, ImVoteVo.class);
        }
    }

    @Override
    public String getExtraData(boolean save) {
        if (imVoteVo !=  null) {
            return Jsons.toJson(imVoteVo);
        }
        return super.getExtraData(save);
    }

    @Override
    public void setFromNet(ImMessage imMessage) {
        super.setFromNet(imMessage);
        // Bytes are decoded with the platform default charset before parsing.
        if (imMessage.getExtdata() !=null){
            handleExtra(new String(imMessage.getExtdata()));
        }
    }

    public VoteMessageVo(Parcel in) {
        super(in);
        // A leading flag tells whether an ImVoteVo follows, matching the write below.
        imVoteVo = in.readByte() != 0 ? new ImVoteVo(in) : null;
    }

    public static final Parcelable.Creator<VoteMessageVo> CREATOR = new Parcelable.Creator<VoteMessageVo>() {
        @Override
        public VoteMessageVo createFromParcel(Parcel in) {
            return new VoteMessageVo(in);
        }

        @Override
        public VoteMessageVo[] newArray(int size) {
            return new VoteMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A flag precedes the vote so that a missing one can be parceled too; reading and writing
        // must stay symmetric.
        dest.writeByte((byte) (imVoteVo != null ? 1 : 0));
        if (imVoteVo != null) {
            imVoteVo.writeToParcel(dest, flags);
        }
    }


}
