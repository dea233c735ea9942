package com.huawei.hwmconf.sdk.model.call.entity;

public class MirrorType {
    public static final int MIRROR_LEFT_RIGHT = 0;

    public static final int MIRROR_NONE = 1;

}
