/*
 * Money system notice message whose payload is kept as JSON in the extra field. Database rows and
 * network messages are parsed into systemVo, and getExtraData turns systemVo back into JSON for
 * storage and forwarding alike, deferring to the base when it is null.
 */
package com.belrebex.qoffice.biz.im.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.msgstruct.ImMessage;

public class MoneySystemMessageVo extends MessageVo {

    public MoneySystemVo systemVo;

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
        // An empty or null extra keeps the current systemVo.
        if (!TextUtils.isEmpty(extra)) {
            systemVo = CommonUtils.parseJson(extra, MoneySystemVo.class);
        }
    }

    @Override
    public String getExtraData(boolean isForward) {
        if (systemVo != null) {
            return Jsons.toJson(systemVo);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage netMessage) {
        super.setFromNet(netMessage);

        // Only extdata is null-checked here, so netMessage must be non-null.
        if (netMessage.getExtdata()!=null){
            handleExtra(new String(netMessage.getExtdata()));
        }
    }
}
