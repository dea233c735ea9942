/*
 * Wraps a text chat message, holding a TextVo parsed from the message's extra JSON. The base class
 * first loads a single or group row or a network ImMessage. handleExtra then parses the extra and
 * derives two base fields from it: topicId from the reply, and isAtMe when the text mentions
 * everyone or lists the signed-in user's id. getExtraData serializes the TextVo again, choosing an
 * Expose or plain JSON path by isExpose. Parcelling appends a byte flag plus the TextVo.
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
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.List;

/**
 * 文字消息体
 */

public class TextMessageVo extends MessageVo {
    public TextVo textVo;

    public TextMessageVo() {}

    @Override
    public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override
    public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override
    public String getExtraData(boolean isExpose) {
        if (textVo != null) {
            // isExpose true picks CommonUtils.toJsonExpose and false picks Jsons.toJson; a null
            // textVo defers to the base class.
            if (isExpose) {
                return CommonUtils.toJsonExpose(textVo);
            } else {
                return Jsons.toJson(textVo);
            }
        }
        return super.getExtraData(isExpose);
    }

    /**
     * This method only ever sets isAtMe to true, never false, so a message already marked stays
     * marked. Any Throwable is swallowed, leaving fields as far as parsing got.
     */
    @Override
    public void handleExtra(String extra) {
        try {
            if (!TextUtils.isEmpty(extra)) {
                textVo = CommonUtils.parseJson(extra, TextVo.class);
                if (textVo != null) {
                    if (textVo.getReply() != null) {
                        // topicId is taken only when a reply exists; otherwise the base value
                        // stays.
                        topicId = textVo.getReply().getTopicId();
                    }
                    if (textVo.isAtAll()) {
                        isAtMe = true;
                    }
                    // For example, an atList of ["u1", "u2"] with signed-in user id "u2" sets
                    // isAtMe at the second entry and stops the loop. An empty or null list changes
                    // nothing.
                    List<String> list = textVo.getAtList();

                    if (list != null && list.size() > 0) {
                        for (String uid : list) {
                            if (uid.equals(AccountManager.getInstance().getUserId())) {
                                isAtMe = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // malformed extra data is ignored
        }
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    public TextMessageVo(Parcel in) {
        super(in);
        // A presence flag precedes the TextVo, matching writeToParcel, so a null textVo reads back
        // as null.
        if (in.readByte() != 0) {
            textVo = new TextVo(in);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (textVo != null ? 1 : 0));
        if (textVo != null) {
            textVo.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<TextMessageVo> CREATOR =
            new Parcelable.Creator<TextMessageVo>() {
                @Override
                public TextMessageVo createFromParcel(Parcel in) {
                    return new TextMessageVo(in);
                }

                @Override
                public TextMessageVo[] newArray(int size) {
                    return new TextMessageVo[size];
                }
            };

}
