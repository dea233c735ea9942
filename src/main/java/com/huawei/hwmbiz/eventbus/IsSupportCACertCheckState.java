package com.huawei.hwmbiz.eventbus;

public class IsSupportCACertCheckState {
    public IsSupportCACertCheckState(Object obj) {
    }

}
