package com.huawei.hwmbiz.eventbus;

public class IsReceiveMobileMessageState {
    public IsReceiveMobileMessageState(Object obj) {
    }

}
