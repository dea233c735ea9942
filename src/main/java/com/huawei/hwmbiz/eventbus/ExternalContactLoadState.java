package com.huawei.hwmbiz.eventbus;

public class ExternalContactLoadState {
    public ExternalContactLoadState(boolean value) {
    }

}
