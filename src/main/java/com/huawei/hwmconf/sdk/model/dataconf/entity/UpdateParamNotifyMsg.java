package com.huawei.hwmconf.sdk.model.dataconf.entity;

public class UpdateParamNotifyMsg {
    private UpdateParamMsgType msgType;

    public UpdateParamMsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(UpdateParamMsgType msgType) {
        this.msgType = msgType;
    }

}
