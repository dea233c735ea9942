/*
 * Base of update-parameter notifications; msgType is null until setMsgType is called, and
 * ComponentStatusUpdateNotifyMsg's constructor leaves it unset.
 */
package com.huawei.hwmconf.sdk.model.dataconf.entity;

import com.huawei.hwmconf.sdk.model.dataconf.entity.MeetingCommonParam.UpdateParamMsgType;

public class UpdateParamNotifyMsg {
    private UpdateParamMsgType msgType;

    public UpdateParamMsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(UpdateParamMsgType msgType) {
        this.msgType = msgType;
    }

}
