package com.huawei.hwmbiz.eventbus;

public class KickOutState {
    public KickOutState(String str) {
    }

}
