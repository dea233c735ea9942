package com.huawei.hwmbiz.exception;

public class BizException {
    public BizException(Object obj) {
    }

}
