package com.huawei.hwmbiz.exception;

public class DBException {
    public DBException(Object obj) {
    }

}
