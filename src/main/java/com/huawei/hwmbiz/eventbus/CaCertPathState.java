package com.huawei.hwmbiz.eventbus;

public class CaCertPathState {
    public CaCertPathState(Object obj) {
    }

}
