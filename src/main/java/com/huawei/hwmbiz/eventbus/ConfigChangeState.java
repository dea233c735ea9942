package com.huawei.hwmbiz.eventbus;

public class ConfigChangeState {
    public ConfigChangeState() {
    }

}
