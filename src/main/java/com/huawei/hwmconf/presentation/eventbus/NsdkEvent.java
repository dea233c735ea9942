package com.huawei.hwmconf.presentation.eventbus;

/**
 * Carries the voice encryption state of a call (0: encrypted).
 */
public class NsdkEvent {
    private int encrypVoipState;

    public NsdkEvent(int encrypVoipState) {
        this.encrypVoipState = encrypVoipState;
    }

    public int getEncrypVoipState() {
        return encrypVoipState;
    }

}
