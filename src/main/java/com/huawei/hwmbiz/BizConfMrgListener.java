package com.huawei.hwmbiz;

public class BizConfMrgListener {
    public BizConfMrgListener() {
    }

}
