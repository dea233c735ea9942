package com.huawei.hwmconf.presentation.model;

public class VirtualBackgroundType {
    public static final int BACKGROUND_ADD_ITEM = 0;

    public static final int BACKGROUND_CUSTOMIZE = 1;

    public static final int BACKGROUND_NULL = 2;

    public static final int BACKGROUND_VIRTUAL = 3;

}
