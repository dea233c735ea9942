package com.huawei.hwmsdk.enums;

public enum InterpreterStateType {
    ;
}
