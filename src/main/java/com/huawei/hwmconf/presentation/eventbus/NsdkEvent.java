package com.huawei.hwmconf.presentation.eventbus;

public class NsdkEvent {
    private int encrypVoipState;

    public int getEncrypVoipState() {
        return encrypVoipState;
    }

}
