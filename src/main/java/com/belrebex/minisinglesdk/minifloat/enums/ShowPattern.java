package com.belrebex.minisinglesdk.minifloat.enums;

/**
 * 浮窗显示模式
 */
public enum ShowPattern {
    /** 仅应用在前台时显示 */
    FOREGROUND
}
