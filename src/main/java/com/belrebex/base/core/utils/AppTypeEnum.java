/*
 * Each constant carries a fixed int code returned by value() that is unrelated to its ordinal:
 * CAIYUN is 9000 but has ordinal 1.
 */
package com.belrebex.base.core.utils;

/**
 * 定义下各个托管上线系统
 */
public enum AppTypeEnum {
    YOUBAN(0),

    CAIYUN(9000),

    JIANGXI(9),

    HUNAN(6),

    BEIJING(34),

    HEBEI(20),

    SHANDONG(26),

    HENAN(8);

    private int type;

    AppTypeEnum(int type) {
        this.type = type;
    }

    public int value() {
        return type;
    }

}
