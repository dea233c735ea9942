package com.huawei.hwmbiz;

public class BizConfStateListener {
    public BizConfStateListener() {
    }

}
