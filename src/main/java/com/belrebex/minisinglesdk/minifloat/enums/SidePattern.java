package com.belrebex.minisinglesdk.minifloat.enums;

/**
 * 拖动结束后的贴边方式
 */
public enum SidePattern {
    /** 贴向较近的左边或右边 */
    RESULT_HORIZONTAL
}
