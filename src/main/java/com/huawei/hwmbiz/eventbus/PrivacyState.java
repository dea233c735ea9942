package com.huawei.hwmbiz.eventbus;

public class PrivacyState {
    public PrivacyState() {
    }

}
