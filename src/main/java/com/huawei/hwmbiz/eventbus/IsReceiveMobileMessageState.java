/*
 * Event wrapping the user's choice on SMS notices, stored once in the constructor.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 是否接收短信通知设置
 */
public class IsReceiveMobileMessageState {
    private boolean receiveMobileMessage;

    public IsReceiveMobileMessageState(boolean receiveMobileMessage) {
        this.receiveMobileMessage = receiveMobileMessage;
    }
}
