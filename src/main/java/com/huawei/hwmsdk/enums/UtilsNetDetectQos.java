package com.huawei.hwmsdk.enums;

public enum UtilsNetDetectQos {
    ;
}
