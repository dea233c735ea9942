/*
 * Wraps a red-packet chat message. It parses the extra JSON of a single or group database row, or
 * of a network message's extdata, into redPacketVo, and getExtraData turns that back into JSON.
 */
package com.belrebex.qoffice.biz.im.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.msgstruct.ImMessage;

public class RedpacketMessageVo extends MessageVo {

    public RedPacketVo redPacketVo;

    @Override public void setGroupFromDb(GroupMessage message) {
        super.setGroupFromDb(message);
        handleExtra(message.getExtra());
    }

    @Override public void setSingleFromDb(SingleMessage message) {
        super.setSingleFromDb(message);
        handleExtra(message.getExtra());
    }

    /**
     * A null or empty extra keeps redPacketVo as it was instead of clearing it.
     */
    @Override public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            redPacketVo = CommonUtils.parseJson(extra, RedPacketVo.class);
        }
    }

    @Override public String getExtraData(boolean isExpose) {
        if (redPacketVo != null) {
            return Jsons.toJson(redPacketVo);
        }
        return super.getExtraData(isExpose);
    }

    @Override public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // Null extdata skips parsing and leaves redPacketVo untouched; otherwise the bytes decode
        // in the platform default charset.
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }
}
