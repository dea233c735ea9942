package com.huawei.hwmconf.sdk.model.conf.entity;

public class DisplayRotation {
    public static final int ROTATION_270 = 0;

    public static final int ROTATION_AUTO = 1;

    public static final int ROTATION_0 = 2;

    public static final int ROTATION_90 = 3;

    public static final int ROTATION_180 = 4;

}
