package com.huawei.hwmbiz;

public class BizSdkConfig {
    public BizSdkConfig() {
    }

}
