package com.huawei.hwmconf.presentation.eventbus;

public class PhoneState {
    public PhoneState(int value) {
    }

}
