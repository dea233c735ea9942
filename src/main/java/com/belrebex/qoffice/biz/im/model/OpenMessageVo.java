/*
 * Message that keeps an OpenVo payload as JSON in the extra field. It is parsed from database rows
 * and network messages by handleExtra and written back by getExtraData for every isForward value,
 * with the base result used when openVo is null.
 */
package com.belrebex.qoffice.biz.im.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.msgstruct.ImMessage;

public class OpenMessageVo extends MessageVo {
    public OpenVo openVo;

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
            // An empty extra keeps the current openVo; otherwise it is replaced by whatever
            // parseJson returns.
            openVo = CommonUtils.parseJson(extra, OpenVo.class);
        }
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (openVo != null) {
            return  Jsons.toJson(openVo);
        }

        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage netMessage) {
        super.setFromNet(netMessage);
        // Only extdata is null-checked, so netMessage must be non-null.
        if (netMessage.getExtdata() != null) {
            handleExtra(new String(netMessage.getExtdata()));
        }
    }
}
