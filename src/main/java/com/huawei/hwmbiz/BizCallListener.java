package com.huawei.hwmbiz;

public class BizCallListener {
    public BizCallListener() {
    }

}
