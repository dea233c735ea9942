package com.huawei.hwmbiz;

public class BizPrivateConfStateListener {
    public BizPrivateConfStateListener() {
    }

}
